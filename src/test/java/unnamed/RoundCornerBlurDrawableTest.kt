package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The blurred background of RoundCornerBlurDrawable: none until set up, then the view under it, blurred. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundCornerBlurDrawableTest {

    @Test
    fun drawsTheBlurredViewUnderIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        // under: black on its left half, white on its right half; host: the view whose background blurs it
        val under = object : View(activity) {
            override fun onDraw(canvas: Canvas) {
                canvas.drawColor(Color.WHITE)
                canvas.clipRect(0, 0, width / 2, height)
                canvas.drawColor(Color.BLACK)
            }
        }
        val host = View(activity)
        root.addView(under, FrameLayout.LayoutParams(80, 40))
        root.addView(host, FrameLayout.LayoutParams(80, 40))
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()

        val drawable = RoundCornerBlurDrawable(Color.TRANSPARENT, 0, 0, 0)
        assertTrue(drawable.blurAlgorithm is NoOpBlurAlgorithm)
        drawable.setupWith(host, under).setBlurRadius(2).setDownsampleFactor(1)
        drawable.blurAlgorithm.setAttached(true)
        drawable.setBounds(0, 0, 80, 40)
        val out = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(out))

        assertEquals(Color.BLACK, out.getPixel(10, 20))
        assertEquals(Color.WHITE, out.getPixel(70, 20))
        val edge = Color.red(out.getPixel(40, 20))
        assertTrue("blurred edge $edge", edge in 64..192)

        drawable.blurAlgorithm.setAttached(false)
        val detached = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(detached))
        assertEquals(Color.TRANSPARENT, detached.getPixel(10, 20))
    }
}
