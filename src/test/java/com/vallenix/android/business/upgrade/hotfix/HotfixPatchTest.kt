package com.vallenix.android.business.upgrade.hotfix

import com.fenronia.android.gongwen.UniApplication
import com.blankj.utilcode.util.ReflectUtils
import com.tencent.tinker.lib.tinker.Tinker
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.PrivacyStore

/** A patch rule of the remote config brings a patch file to Tinker's patch service; Tinker's own checks refuse files not signed with the app's key. */
@RunWith(RobolectricTestRunner::class)
class HotfixPatchTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() { // Tinker and FBTinkerManager are installed once per process: install them again for this test's application
        ReflectUtils.reflect(Tinker::class.java).field("sInstance", null)
        ReflectUtils.reflect(FBTinkerManager.instance).field("installed", false)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    @Test
    fun patchFilesNotSignedWithTheAppsKeyAreRefusedAndReported() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        HotfixSteps.device(app)
        PrivacyStore.setAgreed(true)
        UniApplication.privacyInitialized = false
        UniApplication.initAfterPrivacy(app)

        val unsigned = HotfixSteps.patch(app, server, "unsigned")!!
        assertFalse(unsigned.isSuccess)
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("onPatchPackageCheckFail") && it.msg.contains("code: -1") }) // signature check

        val broken = HotfixSteps.patch(app, server, "broken")!!
        assertFalse(broken.isSuccess)
        assertEquals("", FBTinkerPatchManager.patchVersion)
    }
}
