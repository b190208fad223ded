package com.vallenix.android.common.screen

import unnamed.ConfigChangeListener

internal class ConfigChangeUtilsRemoveConfigChangeListenerByTypeClosure(private val clazz: Class<*>) : (ConfigChangeListener) -> Boolean {

    override fun invoke(mq: ConfigChangeListener): Boolean {
        return mq.javaClass == clazz
    }
}
