/*
 * Takes bitmaps sent as MSG_UPDATE_BITMAP messages to a main-looper Handler, which getHandler
 * returns. Each one goes through the overridable mirror hook and is drawn centred. The base hook
 * returns its input unchanged. Detaching from the window calls stop.
 */
package com.vallenix.android.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

/**
 * 镜像 View，将通过 Handler 传入的 Bitmap 进行镜像，中间使用 Handler buffer
 */
internal open class MirrorView : View {

    private var renderThread: Thread? = null
    private var mirroredBitmap: Bitmap? = null
    private var stopped = false
    protected var frameDelay = 33L // ~ 1 frame @ 30fps

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Other message codes are ignored but still reported as handled; obj must be a Bitmap or the
     * cast throws.
     */
    private val callback = Handler.Callback {
        if (it.what == MSG_UPDATE_BITMAP) {
            val bitmap = it.obj as Bitmap
            updateBitmap(bitmap)
        }
        true
    }

    private val handler = Handler(Looper.getMainLooper(), callback)

    override fun getHandler(): Handler = handler

    /**
     * Mirrors the given bitmap.
     *
     * @param bitmap A copy of the received bitmap.
     * @return The mirrored version of the bitmap.
     */
    protected open fun mirror(bitmap: Bitmap): Bitmap {
        return bitmap
    }

    private fun updateBitmap(source: Bitmap) {
        val bitmap = Bitmap.createBitmap(source)
        // The result replaces the previously shown bitmap, and invalidate schedules a redraw with
        // it.
        mirroredBitmap = mirror(bitmap)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        mirroredBitmap?.let { bitmap ->
            val x = (width - bitmap.width) / 2
            val y = (height - bitmap.height) / 2
            canvas.drawBitmap(bitmap, x.coerceAtLeast(0).toFloat(), y.coerceAtLeast(0).toFloat(), null)
        }
    }

    /**
     * 停止继续渲染
     */
    fun stop(): MirrorView {
        if (!stopped) {
            stopped = true
        }
        renderThread?.interrupt()
        renderThread = null
        return this
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {

        const val MSG_UPDATE_BITMAP = 1

    }
}
