package unnamed

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

/** Text with images in line: each image() stands in one character's place. */
class SpanBuilder {
    private val builder = SpannableStringBuilder()

    fun image(drawable: Drawable): SpanBuilder {
        val start = builder.length
        builder.append(" ")
        builder.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun text(text: CharSequence): SpanBuilder {
        builder.append(text)
        return this
    }

    fun build(): CharSequence = builder
}
