package com.vallenix.android.business.upgrade.hotfix

import com.blankj.utilcode.util.ReflectUtils
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PrivacyStore

/** Before the privacy consent the loader gives Tinker the process name itself (Tinker would ask the ActivityManager). */
@RunWith(RobolectricTestRunner::class)
class FbTinkerLoaderTest {

    private fun tinkerProcessName(): String? = ReflectUtils.reflect(ShareTinkerInternals::class.java).field("processName").get()

    @Before
    @After
    fun tearDown() {
        ReflectUtils.reflect(ShareTinkerInternals::class.java).field("processName", null)
    }

    @Test
    fun beforeConsentTheProcessNameIsSetAfterItTinkerIsLeftAlone() {
        val app = RuntimeEnvironment.getApplication()
        PrivacyStore.setAgreed(true)
        FbTinkerLoader.setTinkerProcessName(app)
        assertNull(tinkerProcessName())
        PrivacyStore.setAgreed(false)
        FbTinkerLoader.setTinkerProcessName(app)
        assertEquals(app.packageName, tinkerProcessName())
    }
}
