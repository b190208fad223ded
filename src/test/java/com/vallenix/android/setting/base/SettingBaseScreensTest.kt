package com.vallenix.android.setting.base

import com.vallenix.android.network.awaitOnMain
import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.app.ui.SwitchView
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.vallenix.android.router.route.RouterHub
import com.vallenix.android.setting.base.welcome.WelcomeAudioPlayer
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.Router
import unnamed.UserManager
import unnamed.ViewIds
import unnamed.ViewIds4

/** The base library's setting screens, opened from their routes, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingBaseScreensTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        Router.getInstance().init(RouterHub())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun idle(millis: Long = 800) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the route as the app does and starts the screen it leads to. */
    private fun open(path: String): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Router.getInstance().open(app, path))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    private fun login(phone: String) {
        loginAtStandIn(phone)
        UserManager.updateUser(UserInfoApi.getUserInfoApi().getCurrentUser().awaitOnMain().data!!, true)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun permissionListShowsEachPermissionsStateAndLeadsToTheAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val controller = open("/setting/permission")
        val list = controller.get().findViewById<RecyclerView>(ViewIds.permission_list)
        assertEquals(listOf("读取存储空间", "从相册选择图片时使用", "已开启", "写入存储空间", "保存网页中的图片时使用", "未开启"), texts(list))

        list.getChildAt(1).performClick()
        val settings = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller.pause().resume()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("已开启", texts(list.getChildAt(1))[2])
    }

    private fun switches(activity: Activity): Map<String, SwitchView> {
        val container = activity.findViewById<ViewGroup>(ViewIds.switch_container)
        return (0 until container.childCount).map { container.getChildAt(it) }.associate {
            it.findViewById<TextView>(ViewIds.switch_label).text.toString() to it.findViewById<SwitchView>(ViewIds.switch_view)
        }
    }

    @Test
    fun recommendSwitchIsSavedAtTheServerAndShownOnReopening() {
        loginAtStandIn("13800000021")
        var activity: Activity = open("/settings/recommend/switch").get()
        idle()
        assertEquals(listOf("个性化优惠信息", "个性化课程推荐", "个性化通知提示", "个性化社区内容"), switches(activity).keys.toList())
        assertTrue(switches(activity).values.all { it.isChecked })

        switches(activity).getValue("个性化课程推荐").performClick() // turning off asks first
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("确定要关闭个性化课程推荐吗"))
        dialog.findViewById<View>(ViewIds4.dialog_positive_btn).performClick()
        idle()
        assertFalse(switches(activity).getValue("个性化课程推荐").isChecked)

        activity = open("/settings/recommend/switch").get()
        idle()
        assertEquals(listOf(true, false, true, true), switches(activity).values.map { it.isChecked })
        switches(activity).getValue("个性化课程推荐").performClick() // turning on needs no question
        idle()
        activity = open("/settings/recommend/switch").get()
        idle()
        assertTrue(switches(activity).values.all { it.isChecked })
    }

    @Test
    fun recommendSwitchPageClosesWhenTheSettingsCannotBeRead() {
        val activity = open("/settings/recommend/switch").get() // not signed in: 401
        idle()
        assertTrue(activity.isFinishing)
    }

    private fun row(activity: Activity, name: String): View {
        val list = activity.findViewById<RecyclerView>(ViewIds.audio_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(ViewIds.audio_name)?.text?.toString() == name }
    }

    private fun chosen(activity: Activity) = listOf("不使用开屏语音", "王老师", "李老师", "张老师")
        .filter { row(activity, it).findViewById<View>(ViewIds.checkbox).isSelected }

    @Test
    @Config(qualifiers = "h1000dp") // the whole list on screen
    fun welcomeAudioIsDownloadedPlayedAndRememberedAndNoneClearsIt() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        login("13800000022")
        var controller = open("/setting/welcomeAudio")
        idle()
        var activity = controller.get()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("不使用开屏语音", "申论", "王老师", "李老师", "公文写作", "张老师")))
        assertEquals(listOf("不使用开屏语音"), chosen(activity))

        row(activity, "王老师").performClick()
        idle()
        assertTrue(File(WelcomeAudioPlayer.getAudioPath(101)).length() > 0)
        assertTrue(WelcomeAudioPlayer.getInstance().player.isPlaying)
        assertEquals(View.VISIBLE, row(activity, "王老师").findViewById<View>(ViewIds.download_finish_text).visibility)
        activity.onBackPressed()
        assertEquals("王老师", shadowOf(activity).resultIntent.getStringExtra("result_audio_name"))
        assertEquals(101L, WelcomeAudioPlayer.getSavedAudioInfo().audioId)

        controller = open("/setting/welcomeAudio")
        idle()
        activity = controller.get()
        assertEquals(listOf("王老师"), chosen(activity))
        row(activity, "不使用开屏语音").performClick()
        idle()
        assertFalse(WelcomeAudioPlayer.getInstance().player.isPlaying)
        activity.onBackPressed()
        assertEquals(0L, WelcomeAudioPlayer.getSavedAudioInfo().audioId)
        activity = open("/setting/welcomeAudio").get()
        idle()
        assertEquals(listOf("不使用开屏语音"), chosen(activity))
    }

    @Test
    fun welcomeAudioPageShowsTheEmptyTipWhenThereIsNoActivity() {
        val activity = open("/setting/welcomeAudio").get() // not signed in: no config
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(ViewIds.empty_tip).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(ViewIds.audio_list).visibility)
    }
}
