package com.vallenix.android.business.upgrade

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenronia.android.gongwen.R
import com.fenronia.android.gongwen.UniApplication
import com.fenronia.android.gongwen.module.home.HomeActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.PrivacyStore
import unnamed.RedDotManager

/** The upgrade check the app runs when the home page opens (after the privacy consent), against the stand-in's releases. */
@RunWith(RobolectricTestRunner::class)
class UpgradeJobsTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        PrivacyStore.setAgreed(true)
        UniApplication.privacyInitialized = false
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication())
        loginAtStandIn("13800000009")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun release(version: String, force: Boolean) {
        val url = "${server.baseUrl()}/stub/upgrade?channel=&version=$version&force=${if (force) 1 else 0}"
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
    }

    /** Opens the home page and returns the upgrade dialog it shows, if any. */
    private fun openHome(): UpgradeDialog? {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val end = System.currentTimeMillis() + 1500
        while (ShadowDialog.getLatestDialog() !is UpgradeDialog && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ShadowDialog.getLatestDialog() as? UpgradeDialog
    }

    @Test
    fun aNewerVersionShowsTheDialogWhichCanBeClosedAndIsNotShownAgain() {
        release("1.2.0", false)
        val dialog = openHome()!!
        assertEquals("发现新版本 1.2.0", dialog.findViewById<TextView>(R.id.upgrade_app_version).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.close).visibility)
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
        ShadowDialog.reset()
        assertNull(openHome()) // warned once for this release: no dialog on the next start, only the red dot
        assertTrue(RedDotManager.getInstance().hasUpgradeDot())
    }

    @Test
    fun aForcedVersionCannotBeDismissed() {
        release("2.0.0", true)
        val dialog = openHome()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.close).visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun noNewerVersionShowsNothing() {
        release("1.0.0", false) // the app's own version
        assertNull(openHome())
    }
}
