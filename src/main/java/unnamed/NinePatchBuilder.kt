package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Makes a NinePatchDrawable from a plain bitmap: the columns from x stretch, the rest keeps its size. */
class NinePatchBuilder(private val width: Int, private val height: Int) {
    private val xDivs = mutableListOf<Int>()

    /** Stretches x pixels from xProp of the width. */
    fun withStretch(xProp: Float, x: Int): NinePatchBuilder {
        val start = (width * xProp).toInt().coerceIn(0, width - 1)
        xDivs += start
        xDivs += (start + x).coerceAtMost(width)
        return this
    }

    fun build(resources: Resources, bitmap: Bitmap): NinePatchDrawable {
        // The chunk as the framework reads it (Res_png_9patch): counts, offsets, padding, x and y divisions, colours.
        val yDivs = listOf(0, height)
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
