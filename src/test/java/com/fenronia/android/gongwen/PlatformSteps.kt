package com.fenronia.android.gongwen

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.FrameMetrics
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.FrameMetricsBuilder
import android.database.sqlite.SQLiteOpenHelper
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.network.CoroutineCaughtExceptionHandler
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.log.logback.ExternalMarker
import kotlinx.coroutines.CoroutineName
import stubserver.GongwenStandInServer
import unnamed.AppLogger
import unnamed.CrashReporter
import unnamed.ServiceRegistry
import java.io.File

/** The start command's steps of the platform services (see AppStart): each prints what the app did. */
object PlatformSteps {

    private fun logFile(app: Application) = File(app.getExternalFilesDir("log"), "app.log")

    /** Prints the lines of the app's log file that contain [text], waiting up to [seconds] for one. */
    private fun printLogFile(app: Application, text: String, seconds: Int = 3) {
        val end = System.currentTimeMillis() + seconds * 1000
        var lines = emptyList<String>()
        while (lines.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            lines = logFile(app).takeIf { it.exists() }?.readLines()?.filter { it.contains(text) } ?: emptyList()
        }
        println("  log file ${logFile(app)}: " + if (lines.isEmpty()) "no line with \"$text\"" else "")
        lines.takeLast(4).forEach { println("    $it") }
    }

    /** The remote config's values as their readers get them, and the app config. */
    fun config() {
        val icons = RemoteConfig.getValue("bottomIconInfos", Map::class.java)
        println("  remote config: " + if (icons == null) "not loaded (defaults)" else "loaded")
        icons?.values?.forEach { (it as RemoteConfig.BottomIconVO).let { i -> println("    bottom icon ${i.iconName}: ${i.iconLabel} ${i.iconDefaultUrl}") } }
        println("    kefu: ${RemoteConfig.getValue("appKefuConfig", RemoteConfig.KefuAppConfig::class.java)?.defaultUrl}")
        println("    gray filters: ${RemoteConfig.getValue("grayFilters", Map::class.java)}")
        println("    verticalSwitchOn: ${RemoteConfig.getValue("verticalSwitchOn", java.lang.Boolean::class.java)}")
        AppConfigManager.getConfig { println("  app config kefuQrUrl: ${it?.kefuQrUrl}") }
    }

    /** Writes [text] through the app's logger, then shows where it went: the log file and the stand-in's log store. */
    fun log(app: Application, server: GongwenStandInServer?, text: String) {
        AppLogger.logger.info(ExternalMarker.create("appstart"), text)
        printLogFile(app, text)
        val end = System.currentTimeMillis() + 5000
        var got = emptyList<Map<String, String>>()
        while (server != null && got.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            got = server.platform().logs("debug").filter { it["message"]?.trim() == text }
        }
        println("  log store \"debug\": " + (got.lastOrNull() ?: "nothing with \"$text\""))
    }

    /** A crash reported as the app reports coroutine crashes; prints who took it and Bugly's crash records. */
    fun crash(message: String) {
        val reporter = ServiceRegistry.get(CrashReporter::class.java)
        println("  CrashReporter: ${reporter?.javaClass?.name}; uncaught-exception handler: ${Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name}")
        val before = buglyCrashRecords()
        CoroutineCaughtExceptionHandler.reportCoroutineCrash(CoroutineName("appstart"), IllegalStateException(message))
        val end = System.currentTimeMillis() + 5000
        while (buglyCrashRecords() == before && System.currentTimeMillis() < end) Thread.sleep(200)
        println("  Bugly's crash records: $before -> ${buglyCrashRecords()}")
    }

    /** The crashes Bugly's handler recorded: its database's table t_cr (Bugly keeps the helper in w.c). */
    fun buglyCrashRecords(): Int {
        val helper = runCatching { Class.forName("com.tencent.bugly.proguard.w").getDeclaredField("c").apply { isAccessible = true }.get(null) }.getOrNull()
            ?: return 0
        return (helper as SQLiteOpenHelper).readableDatabase.rawQuery("select count(*) from t_cr", null).use { it.moveToFirst(); it.getInt(0) }
    }

    /** The system asks the app to trim its memory at that level; prints what the memory monitor logged. */
    fun trim(app: Application, level: Int) {
        app.onTrimMemory(level)
        printLogFile(app, "memory_trim")
    }

    /** Four GC lines with that pause appear in the device's log (read by logcat); prints what the GC monitor logged. */
    fun gc(app: Application, pauseMs: String) {
        val line = "12-10 20:00:00.000  1000  1001 I art     : Background concurrent copying GC freed 1000(50KB) AllocSpace objects, 0(0B) LOS objects, 49% free, 10MB/20MB, paused ${pauseMs}ms total ${pauseMs}ms\n"
        // the catcher follows the log from when it started: the lines keep coming for up to 3 s, as a busy app's GCs do
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end && logFile(app).takeIf { it.exists() }?.readText()?.contains("memory_gc_frequency") != true) {
            File(System.getenv("GONGWEN_LOGCAT") ?: "/tmp/gongwen-logcat.txt").appendText(line)
            Thread.sleep(200)
        }
        printLogFile(app, "memory_gc")
    }

    /** The screen draws a frame that takes [ms] ms (Robolectric draws none: its window reports the frame's metrics). */
    fun frame(activity: Activity, ms: Long) {
        val metrics = FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, ms * 1_000_000).build()
        shadowOf(activity.window).reportOnFrameMetricsAvailable(metrics, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Prints the log file's lines that contain [text] (what the monitors logged, e.g. frame_ or page_launch). */
    fun logFile(app: Application, text: String) = printLogFile(app, text)

    /** The device has [availMb] MB of memory free (threshold 64 MB); prints what the memory pressure monitor logged in the next 11 s. */
    fun memory(app: Application, availMb: Long) {
        val info = ActivityManager.MemoryInfo().apply { availMem = availMb shl 20; totalMem = (availMb shl 20) * 2; threshold = 64L shl 20; lowMemory = availMem < threshold }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(info)
        fun pressure() = logFile(app).takeIf { it.exists() }?.readLines()?.filter { it.contains("memory_pressure") } ?: emptyList()
        val before = pressure().size
        Thread.sleep(11_000)
        val logged = pressure().drop(before)
        println("  memory_pressure lines in 11 s: ${logged.size}")
        logged.takeLast(1).forEach { println("    $it") }
    }
}
