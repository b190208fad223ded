package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * 状态栏样式工具。
 */
public class StatusBarUtil {
    public static void setTransparent(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static boolean isLightStatusBarSupported(Window window) {
        return true;
    }

    public static void setLightStatusBar(Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    public static void setDarkStatusBar(Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }
}
