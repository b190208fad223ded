/*
 * Reads one remote config value. While holding RemoteConfig.lock, it waits up to 15 seconds on
 * configLoaded and then looks up key as clazz, even if the wait timed out.
 */
package com.vallenix.android.business.common

import java.util.concurrent.TimeUnit

internal class RemoteConfigGetAsyncClosure(private val key: String, private val clazz: Class<*>) : Function1<Int, Any?> {

    override fun invoke(i: Int): Any? {
        RemoteConfig.lock.lock()
        try {
            RemoteConfig.configLoaded.await(15, TimeUnit.SECONDS)
            return RemoteConfig.findValue(key, clazz)
        } finally {
            RemoteConfig.lock.unlock()
        }
    }
}
