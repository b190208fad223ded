package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 页面名：取页面类名。
 */
public class PageNameUtils {
    public static String getPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static String nameOf(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }
}
