/*
 * Predicate that matches an observer only when its runtime class equals clazz exactly, so subclass
 * instances don't match.
 */
package com.vallenix.android.common.screen

import unnamed.ConfigurationObserver

internal class ConfigChangeUtilsRemoveConfigurationObserverByTypeClosure(private val clazz: Class<*>) : (ConfigurationObserver) -> Boolean {

    override fun invoke(mq: ConfigurationObserver): Boolean {
        return mq.javaClass == clazz
    }
}
