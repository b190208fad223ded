package com.fenronia.android.gongwen.entry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fenronia.android.gongwen.R
import com.fenronia.android.gongwen.UniApplication
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.vallenix.android.router.model.RouteMeta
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
import org.robolectric.shadows.ShadowLog
import unnamed.PrivacyDialog
import unnamed.PrivacyStore
import unnamed.RouteProvider
import unnamed.Router
import unnamed.UserManager

/** The start: the app's Application and its launcher WelcomeActivity, with the privacy gate and the routing by login state. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    /** Stand for the home and login screens, whose own classes are not in the build yet. */
    class HomeScreen : Activity()
    class LoginScreen : Activity()

    private val user = GongwenUser(7, "13800000000", "小王", "", true, 0)

    @Before
    fun routes() {
        UniApplication.privacyInitialized = false
        PrivacyDialog.markShown(false)
        Router.getInstance().init(RouteProvider {
            listOf(
                RouteMeta("/home", 1, HomeScreen::class.java, RouteMeta.Type.ACTIVITY),
                RouteMeta("/login/router", 1, LoginScreen::class.java, RouteMeta.Type.ACTIVITY)
            )
        })
    }

    private fun start(): Activity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is UniApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
    }

    private fun choose(viewId: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(viewId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstStartAgreeRunsInitAfterPrivacyAndOpensLogin() {
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        assertFalse(UniApplication.privacyInitialized)

        choose(R.id.agree)

        assertFalse(dialog.isShowing)
        assertTrue(PrivacyStore.isAgreed())
        assertTrue(UniApplication.privacyInitialized)
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg.startsWith("page.welcome.load.end") })
        assertEquals(LoginScreen::class.java.name, started(activity))
        assertFalse(activity.isFinishing)
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("login.page.started"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstStartDisagreeClearsUserAndOpensLogin() {
        UserManager.updateUser(user)
        val activity = start()

        choose(R.id.disagree)

        assertFalse(PrivacyStore.isAgreed())
        assertFalse(UniApplication.privacyInitialized)
        assertNull(UserManager.getUser())
        assertEquals(LoginScreen::class.java.name, started(activity))
    }

    @Test
    fun laterStartWithSavedUserOpensHomeWithoutDialog() {
        PrivacyStore.setAgreed(true)
        UserManager.updateUser(user)
        val activity = start()

        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomeScreen::class.java.name, started(activity))
        assertTrue(activity.isFinishing)
    }
}
