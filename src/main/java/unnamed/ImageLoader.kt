package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image url into a view through Glide; a blank url leaves the view as it is. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            Glide.with(view).load(url).into(view)
        }
    }
}
