/*
 * Sends exceptions thrown in coroutines to a crash reporter that is looked up from the service
 * registry. Each report adds the coroutine's name and dispatcher as extra fields.
 */
package com.fenronia.android.gongwen.network

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import unnamed.CrashReporter
import unnamed.ServiceRegistry

object CoroutineCaughtExceptionHandler {

    /**
     * The registry is queried once, on first use. If it returns null, every report is silently
     * skipped.
     */
    val bugly: CrashReporter? by lazy {
        ServiceRegistry.get(CrashReporter::class.java)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun reportCoroutineCrash(context: CoroutineContext, tr: Throwable) {
        bugly?.report(
            thread = Thread.currentThread(),
            tr = tr,
            appendMap = mapOf(
                "Coroutine Name" to (context[CoroutineName]?.name ?: "Unknown"),
                "Coroutine crash on" to (context[CoroutineDispatcher]?.toString()
                    ?: ""),
            )
        )
    }
}
