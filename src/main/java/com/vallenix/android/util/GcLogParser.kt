/*
 * Defines the parse contract and a regex implementation that turns one GC log message into a
 * reason, a summed pause time and a total time, all in microseconds. parse finds the line shape,
 * sumDurations adds each comma-separated pause through parseDuration, and a line that does not
 * match yields null.
 */
package com.vallenix.android.util

interface GcLogParser {

    data class GcLogInfo(
        val originLog: String,
        val reason: String,
        val pauseTime: Long,
        val totalTime: Long
    )

    fun parse(log: String): GcLogInfo?

    class RegexGcLogParser : GcLogParser {
        companion object {
            /**
             * Group 1 is the first run of at least three word characters, group 2 everything
             * between "paused " and " total ", and group 3 the rest of the line.
             */
            val pauseRegex =
                Regex("""(\w{3,}).*paused (.*) total (.*)$""")
            val durationRegex =
                Regex("""(\d+(?:\.\d+)?)(\w{1,2})""")

            // result is in microseconds
            fun parseDuration(durationStr: String): Long {
                durationRegex.find(durationStr)?.let {
                    if (it.groupValues.size != 3) {
                        return 0
                    }
                    val num = it.groupValues[1]
                    val unit = it.groupValues[2]
                    // For example "12.5ms" gives 12500 and "1.2s" gives 1200000; any other unit,
                    // or no number at all, gives 0.
                    return when (unit) {
                        "s" -> num.toDouble().times(1000).times(1000).toLong()
                        "ms" -> num.toDouble().times(1000).toLong()
                        "us" -> num.toDouble().toLong()
                        else -> 0
                    }
                }
                return 0
            }

            private fun sumDurations(durationStrs: String): Long {
                var sum: Long = 0
                for (it in durationStrs.split(',')) {
                    // "1.2ms, 3.4ms" sums to 1200 + 3400 = 4600, since find skips the leading
                    // space of the second part.
                    sum += parseDuration(it)
                }
                return sum
            }
        }

        override fun parse(log: String): GcLogInfo? {
            pauseRegex.find(log)?.let {
                if (it.groupValues.size < 4) {
                    return null
                }
                val reason = it.groupValues[1]
                val pauseTimeStr = it.groupValues[2]
                // the pause part may list several comma-separated pauses
                val pauseTime = sumDurations(pauseTimeStr)
                val totalTime = parseDuration(it.groupValues[3])
                return GcLogInfo(log, reason, pauseTime, totalTime)
            }
            return null
        }

    }
}
