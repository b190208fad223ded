/*
 * Runs logcat for the current process in a shell on its own thread, optionally piped through a
 * filter command, and hands every line to each processor in list order. When the stream ends or
 * reading throws, it logs as needed and starts a fresh logcat run; an interrupt ends the loop.
 */
package com.vallenix.android.util

import com.vallenix.android.log.logback.ExternalMarker
import java.io.BufferedReader
import java.io.InputStreamReader
import unnamed.LineProcessor
import unnamed.AppLogger
class LogcatCatcher(
    private val lineProcessors: List<LineProcessor>,
    private val filterCmd: String?,
) :
    Thread("LogcatCatcher") {

    override fun run() {
        super.run()
        while (true) {
            try {
                // -T 1 starts from the most recent line rather than the whole buffer, so each
                // restart replays at most one earlier line.
                val cmd = "logcat --pid=${android.os.Process.myPid()} -T 1" + (
                        if (filterCmd == null) "" else " | $filterCmd"
                        )
                val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", cmd))
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                while (true) {
                    val line = reader.readLine() ?: break
                    // The interrupt flag is only seen after a line arrives, so stopping takes
                    // effect on the next line read.
                    if (isInterrupted) {
                        break
                    }
                    for (p in lineProcessors) {
                        p.onLine(line)
                    }
                }
                reader.close()
                process.destroy()
            } catch (e: Exception) {
                AppLogger.logger.error(ExternalMarker.create("LogcatCatcher"), "", e)
                continue
            }
            if (isInterrupted) {
                break
            }
        }
    }

    companion object {
        fun extractMessage(line: String): String {
            // keeps the text after the ": " separator, or empty when the line
            // does not split into exactly two parts
            val parts = line.split(": ").let {
                if (it.size == 2) it else return ""
            }
            return parts[1]
        }
    }
}
