package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes a NinePatchDrawable from a plain bitmap: the columns and rows of its stretches stretch, the rest keeps its size
 * (with no stretch in a direction, all of it stretches, as aapt does).
 */
class NinePatchBuilder(private val width: Int, private val height: Int) {
    private val xDivs = mutableListOf<Int>()
    private val yDivs = mutableListOf<Int>()

    /** Stretches x pixels from xProp of the width. */
    fun withStretch(xProp: Float, x: Int): NinePatchBuilder {
        val start = (width * xProp).toInt().coerceIn(0, width - 1)
        xDivs += start
        xDivs += (start + x).coerceAtMost(width)
        return this
    }

    /** Stretches the columns from start, length pixels wide. */
    fun addXStretch(start: Int, length: Int): NinePatchBuilder = apply { addStretch(xDivs, start, length, width) }

    /** Stretches the rows from start, length pixels high. */
    fun addYStretch(start: Int, length: Int): NinePatchBuilder = apply { addStretch(yDivs, start, length, height) }

    private fun addStretch(divs: MutableList<Int>, start: Int, length: Int, size: Int) {
        val from = start.coerceIn(0, size - 1)
        divs += from
        divs += (from + length).coerceAtMost(size)
    }

    fun build(resources: Resources, bitmap: Bitmap): NinePatchDrawable {
        // The chunk as the framework reads it (Res_png_9patch): counts, offsets, padding, x and y divisions, colours.
        val xDivs = xDivs.ifEmpty { listOf(0, width) }.sorted()
        val yDivs = yDivs.ifEmpty { listOf(0, height) }.sorted()
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + (xDivs.size + yDivs.size + colors) * 4).order(ByteOrder.nativeOrder())
        buffer.put(1).put(xDivs.size.toByte()).put(yDivs.size.toByte()).put(colors.toByte())
        buffer.putInt(0).putInt(0)
        buffer.putInt(0).putInt(0).putInt(0).putInt(0)
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        val chunk = buffer.array()
        return NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
    }

    private companion object {
        const val NO_COLOR = 0x00000001
    }
}
