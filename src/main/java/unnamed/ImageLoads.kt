package unnamed

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads an image url into the view and returns it as shown, or null when the url is blank or cannot be loaded. */
suspend fun ImageLoader.loadImage(view: ImageView, url: String?): Drawable? {
    if (url.isNullOrBlank()) return null
    val bitmap = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    } ?: return null
    return BitmapDrawable(view.resources, bitmap).also { view.setImageDrawable(it) }
}

/** Loads an image url into this view, returning when it is shown (or could not be loaded). */
suspend fun ImageView.loadSuspend(url: String?) {
    ImageLoader.loadImage(this, url)
}
