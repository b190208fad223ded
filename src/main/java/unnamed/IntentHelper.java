package unnamed;

import android.content.Intent;

/**
 * 在 Intent 中记下来源页面名。
 */
public class IntentHelper {
    public static final String KEY_FROM_PAGE = "from.page";

    public static void putPageName(Intent intent, String pageName, boolean override) {
        if (override || !intent.hasExtra(KEY_FROM_PAGE)) {
            intent.putExtra(KEY_FROM_PAGE, pageName);
        }
    }
}
