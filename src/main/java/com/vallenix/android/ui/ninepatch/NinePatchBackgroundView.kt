/*
 * Turns a plain bitmap background into a stretchable nine-patch drawable, using up to two
 * horizontal and two vertical stretch regions read from XML attributes. The init block fills the
 * stretch lists, then reassigns the background so it goes through the overridden setters. When any
 * stretch exists, each setter converts a BitmapDrawable into a NinePatchDrawable via
 * buildNinePatch; it passes every other drawable through unchanged.
 */
package com.vallenix.android.ui.ninepatch

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleableRes
import com.vallenix.android.ui.R
import unnamed.NinePatchBuilder

/**
 * 背景 View，自动支持矩形中间的拉伸
 * 只支持 横向/纵向 最多两段切分图，比如
 * 双向拉伸：
 *   ___________________
 *  |        |          |
 *  |________|          |
 *  |        |          |
 *  |____________|______|
 *  |        |          |
 *  |________|          |
 *
 * 单向拉伸：
 *    ________
 *  |________|
 *  |        |
 *  |________|
 *
 *   ___________________
 *  |    |               |
 *  |____|_______________|
 *  |        |           |
 *  |        |           |
 *  |        |           |
 *  |        |           |
 *  |____________________|
 */
class NinePatchBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {

    private val xStretches = mutableListOf<Pair<Int, Int>>()
    private val yStretches = mutableListOf<Pair<Int, Int>>()

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.NinePatchBackgroundView).run {
                readStretch(this, xStretches, R.styleable.NinePatchBackgroundView_xScaleStart,
                        R.styleable.NinePatchBackgroundView_xScaleLength)
                readStretch(this, xStretches, R.styleable.NinePatchBackgroundView_xScaleStart2,
                        R.styleable.NinePatchBackgroundView_xScaleLength2)
                readStretch(this, yStretches, R.styleable.NinePatchBackgroundView_yScaleStart,
                        R.styleable.NinePatchBackgroundView_yScaleLength)
                readStretch(this, yStretches, R.styleable.NinePatchBackgroundView_yScaleStart2,
                        R.styleable.NinePatchBackgroundView_yScaleLength2)
                recycle()
            }
            // The View constructor already applied the XML background before these lists were
            // filled. Setting it again lets the conversion run now that the stretches are known.
            background = background
        }
    }

    /**
     * The builder is sized to the bitmap and receives each stored pair as (start, length) in the
     * order read, the first region before the second.
     */
    private fun buildNinePatch(bitmap: Bitmap): NinePatchDrawable {
        val builder = NinePatchBuilder(bitmap.width, bitmap.height)

        xStretches.forEach { builder.addXStretch(it.first, it.second) }
        yStretches.forEach { builder.addYStretch(it.first, it.second) }

        return builder.build(resources, bitmap)
    }

    /**
     * Adds a (start, length) pair only when the length attribute is above zero, so a missing or
     * zero length skips the region. A missing start defaults to 0; for example, start 10 and
     * length 20 store (10, 20).
     */
    private fun readStretch(array: TypedArray, list: MutableList<Pair<Int, Int>>,
                            @StyleableRes posId: Int, @StyleableRes sizeId: Int) {
        val size = array.getInt(sizeId, 0)
        if (size > 0) {
            list.add(array.getInt(posId, 0) to size)
        }
    }

    override fun setBackground(background: Drawable?) {
        if (hasStretches() && background is BitmapDrawable && background !is NinePatchDrawable) {
            super.setBackground(buildNinePatch(background.bitmap))
        } else {
            super.setBackground(background)
        }
    }

    /**
     * Mirrors setBackground for the older entry point, so both paths apply the same conversion.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        if (hasStretches() && background is BitmapDrawable && background !is NinePatchDrawable) {
            super.setBackgroundDrawable(buildNinePatch(background.bitmap))
        } else {
            super.setBackgroundDrawable(background)
        }
    }

    // 父类构造时会调用 setBackground，此时列表尚未初始化
    private fun hasStretches() = !xStretches.isNullOrEmpty() || !yStretches.isNullOrEmpty()
}
