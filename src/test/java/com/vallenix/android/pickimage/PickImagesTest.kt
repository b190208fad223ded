package com.vallenix.android.pickimage

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.router.route.RouterHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Router
import unnamed.ViewIds

/** Picking images from the device's media (the image picker and its viewer), opened from their routes. */
@RunWith(RobolectricTestRunner::class)
class PickImagesTest {

    class Caller : Activity()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Router.getInstance().init(RouterHub())
        MediaStoreStandIn.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @Test
    fun withoutThePermissionThePickerAsksForItAndFollowsTheAnswer() {
        for (allow in listOf(true, false)) {
            shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
            assertTrue(Router.getInstance().open(caller, "/image/pick", 7, 0))
            val picker: PickImagesActivity = start(shadowOf(caller).nextStartedActivity)
            val ask = shadowOf(picker).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            val page = app.packageManager.resolveActivity(ask, 0)!!.activityInfo // utilcodex's page, as the manifest declares it
            @Suppress("UNCHECKED_CAST")
            val asking = Robolectric.buildActivity(Class.forName(page.name) as Class<Activity>, ask).setup().get()
            val request = shadowOf(asking).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
            if (allow) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
            idle()
            assertTrue(asking.isFinishing)
            assertEquals(!allow, picker.isFinishing)
            if (allow) assertEquals(Intent.ACTION_PICK, shadowOf(picker).nextStartedActivityForResult.intent.action)
            else assertEquals("请在设置中开启存储权限,并重启应用", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the screen a route led to. */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun pick(picker: Activity, vararg uris: android.net.Uri) {
        val request = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, request.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.data)
        val result = Intent().setData(uris[0])
        if (uris.size > 1) {
            result.clipData = ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, result)
        idle()
    }

    private fun grid(picker: Activity) = picker.findViewById<RecyclerView>(ViewIds.list_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ViewIds.index).text.toString() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun images(intent: Intent) = (intent.getSerializableExtra(Image::class.java.name) as List<Image>).map { File(it.path).name }

    private fun File(path: String) = java.io.File(path)

    @Test
    fun pickedImagesAreListedPreviewedAndReturnedToTheCaller() {
        val uris = listOf("相机" to "a", "相机" to "b", "截图" to "c").map { MediaStoreStandIn.putImage(app, it.first, it.second) }
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        assertTrue(Router.getInstance().open(caller, "/image/pick", 7, 0))
        val picker: PickImagesActivity = start(shadowOf(caller).nextStartedActivity)
        pick(picker, *uris.toTypedArray())

        assertEquals("已选照片", (picker.findViewById<View>(ViewIds.title_bar) as com.vallenix.android.app.ui.titlebar.TitleBar).let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().last().text.toString() })
        assertEquals(listOf("1", "2", "3"), grid(picker))
        assertEquals("完成·3", picker.findViewById<TextView>(ViewIds.finish).text.toString())
        picker.findViewById<RecyclerView>(ViewIds.list_view).getChildAt(1).performClick() // unselects b
        idle()
        assertEquals(listOf("1", "", "2"), grid(picker))

        picker.findViewById<View>(ViewIds.preview).performClick()
        val viewIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val viewer: ViewImagesActivity = start(viewIntent)
        assertEquals("1/2", viewer.index.text.toString())
        viewer.pager.currentItem = 1
        assertEquals("2/2", viewer.index.text.toString())
        viewer.findViewById<View>(viewer.resources.getIdentifier("delete", "id", viewer.packageName)).performClick() // deletes c
        assertEquals("1/1", viewer.index.text.toString())
        viewer.onBackPressed()
        shadowOf(picker).receiveResult(viewIntent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        idle()
        assertEquals("完成·1", picker.findViewById<TextView>(ViewIds.finish).text.toString())

        picker.findViewById<View>(ViewIds.finish).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf("a.png"), images(shadowOf(picker).resultIntent))
    }

    @Test
    fun oneImagePickedReturnsAtOnce() {
        val uri = MediaStoreStandIn.putImage(app, "相机", "d")
        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        assertTrue(Router.getInstance().open(caller, "/moment/images/pick", 8, 0))
        val picker: PickImagesActivity = start(shadowOf(caller).nextStartedActivity)
        pick(picker, uri)
        assertTrue(picker.isFinishing)
        assertEquals(listOf("d.png"), images(shadowOf(picker).resultIntent))
    }
}
