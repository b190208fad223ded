package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fenronia.android.gongwen.module.home.R

/** Loads an image url into a view through Glide; a blank url leaves the view as it is. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            Glide.with(view).load(url).into(view)
        }
    }

    /** The user's avatar, or the default one when there is none. */
    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) {
        view.setImageResource(R.drawable.gongwen_avatar_default)
        load(view, url)
    }
}
