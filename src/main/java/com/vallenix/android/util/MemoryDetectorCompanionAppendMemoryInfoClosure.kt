/*
 * Adapts a Java BiConsumer to the Kotlin two-string function type that appendMemoryInfo takes;
 * below API 24 every pair is dropped.
 */
package com.vallenix.android.util

import android.os.Build
import java.util.function.BiConsumer

class MemoryDetectorCompanionAppendMemoryInfoClosure(private val appender: BiConsumer<String, String>) :
    ((String, String) -> Unit) {
    override fun invoke(key: String, value: String) {
        // java.util.function.BiConsumer is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appender.accept(key, value)
        }
    }
}
