package com.fenronia.android.gongwen

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Looper
import com.fenronia.android.gongwen.common.config.AppConfig
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity
import com.fenronia.android.gongwen.network.CoroutineCaughtExceptionHandler
import com.vallenix.android.bugly.free.BuglyFree
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.log.logback.ExternalMarker
import kotlinx.coroutines.CoroutineName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.AppLogger
import unnamed.CrashReporter
import unnamed.PrivacyStore
import unnamed.ServiceRegistry
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.TimeUnit

/** The platform services UniApplication starts after the privacy consent, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlatformServicesTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PrivacyStore.setAgreed(true)
        UniApplication.privacyInitialized = false
        unnamed.RemoteConfig.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun logText() = File(app.getExternalFilesDir("log"), "app.log").let { if (it.exists()) it.readText() else "" }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("timed out: $what", done())
    }

    private fun bottomLabel(tab: String) =
        (RemoteConfig.getValue("bottomIconInfos", Map::class.java)?.get(tab) as? RemoteConfig.BottomIconVO)?.iconLabel

    @Test
    fun remoteConfigLoadedAtStartReachesItsReaders_aFailedLoadLeavesTheDefaults() {
        server.platform().failConfig(true)
        server.platform().setKefuUrl("https://kefu.app.example/im/42")
        val before = bottomLabel("ai")
        UniApplication.initAfterPrivacy(app)
        waitFor("failed load logged") { logText().contains("load remote config error") }
        assertEquals(before, bottomLabel("ai"))

        server.platform().failConfig(false)
        server.platform().putBottomIcon("ai", "写作助手")
        server.platform().putGrayFilter("upgrade", 0, 50)
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // asked before the config is there (as the patch check may be): the answer waits for the load
        RemoteConfig.cachedConfig = null
        val pending = RemoteConfig.getAsync("appKefuConfig", RemoteConfig.KefuAppConfig::class.java).test()
        UniApplication.privacyInitialized = false
        UniApplication.initAfterPrivacy(app)
        waitFor("config loaded") { bottomLabel("ai") == "写作助手" }
        assertEquals("https://kefu.app.example/im/42", pending.awaitDone(20, TimeUnit.SECONDS).values().single().defaultUrl)
        assertTrue(errors.toString(), errors.isEmpty())
        val gray = RemoteConfig.getValue("grayFilters", Map::class.java)!!["upgrade"] as RemoteConfig.GrayFilter
        assertTrue(gray.include(10, 1) && !gray.include(60, 1))
        assertEquals("https://kefu.app.example/im/42",
            RemoteConfig.getAsync("appKefuConfig", RemoteConfig.KefuAppConfig::class.java).blockingGet().defaultUrl)
        var appConfig: AppConfig? = null
        AppConfigManager.getConfig { appConfig = it }
        waitFor("app config") { appConfig != null }
        assertTrue(appConfig!!.kefuQrUrl.startsWith("https://kefu.app.example/"))
    }

    @Test
    fun aLogLineReachesTheFileAndTheLogStore_anExpiredTokenIsRefreshed() {
        UniApplication.initAfterPrivacy(app)
        val line = "order paid " + System.nanoTime()
        AppLogger.logger.info(ExternalMarker.create("pay", "orderId", "42"), line)
        waitFor("file") { logText().contains("INFO pay orderId=42 $line") }
        waitFor("log store") { server.platform().logs("debug").any { it["message"]!!.trim() == line && it["topic"] == "pay" } }

        // an expired token: the store answers 401, the client fetches a new token and the log is sent again
        server.platform().expireTokens()
        AppLogger.logger.info(ExternalMarker.create("pay"), "after expiry")
        waitFor("log store after a new token") { server.platform().logs("debug").any { it["message"]!!.trim() == "after expiry" } }
    }

    @Test
    fun aCrashReachesCrashReporterAndBugly() {
        UniApplication.initAfterPrivacy(app)
        assertTrue(ServiceRegistry.get(CrashReporter::class.java) is BuglyFree)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("com.tencent.bugly"))
        val before = PlatformSteps.buglyCrashRecords()
        CoroutineCaughtExceptionHandler.reportCoroutineCrash(CoroutineName("pay"), IllegalStateException("boom in pay"))
        waitFor("Bugly recorded the crash") { PlatformSteps.buglyCrashRecords() == before + 1 }
    }

    @Test
    fun monitorsReportWhatTheyMeasured() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { lowMemory = true })
        UniApplication.initAfterPrivacy(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        waitFor("trim") { logText().contains("memory_trim") && logText().contains("level=10") }
        val logcat = File(System.getenv("GONGWEN_LOGCAT"))
        // GC lines in the device log, until the catcher (started when the activity came to the foreground) reads them
        val gc = "12-10 20:00:00.000  1000  1001 I art     : Background concurrent copying GC freed 1000(50KB) AllocSpace objects, 0(0B) LOS objects, 49% free, 10MB/20MB, paused 150.5ms total 180.2ms\n"
        waitFor("gc pause and frequency") {
            logcat.appendText(gc)
            Thread.sleep(200)
            logText().contains("pauseTime=150") && logText().contains("memory_gc_frequency")
        }
        waitFor("memory pressure") { logText().contains("memory_pressure") }
    }

    @Test
    fun aFrozenFrameIsReportedByTheFrameMonitors() {
        UniApplication.initAfterPrivacy(app)
        val screen = Robolectric.buildActivity(VerificationLoginActivity::class.java).setup()
        PlatformSteps.frame(screen.get(), 800)
        screen.pause()
        waitFor("frame monitors") { logText().contains("frame_frozen") && logText().contains("frame_block_rate slow=0 frozen=1000") }
    }
}
