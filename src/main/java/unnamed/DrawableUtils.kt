package unnamed

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

object DrawableUtils {
    @JvmStatic
    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(Utils.getApp(), id)!!
}
