/*
 * Draws a FrameLayout and all of its children in grayscale. The init block builds a paint with a
 * zero-saturation color matrix once. Both draw and dispatchDraw route their normal drawing through
 * an offscreen layer that is composited with that paint, so the filter covers everything drawn
 * inside.
 */
package com.vallenix.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

class GrayFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var paint = Paint()
    init {
        val cm = ColorMatrix()
        // Saturation 0 removes all color, leaving only gray levels.
        cm.setSaturation(0f)
        paint.colorFilter= ColorMatrixColorFilter(cm)
    }
    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null,paint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }
}
