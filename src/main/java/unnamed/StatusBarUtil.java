package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 状态栏样式工具。
 */
public class StatusBarUtil {
    public static void setTransparent(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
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

    public interface StatusBarHeightListener {
        void onHeight(int statusBarHeight);
    }

    /**
     * 状态栏高度（窗口顶部的系统栏占用）确定后回调一次。
     */
    public static void onStatusBarHeight(Window window, StatusBarHeightListener listener) {
        if (window == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (view, insets) -> {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            listener.onHeight(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top);
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
        ViewCompat.requestApplyInsets(window.getDecorView());
    }

    public interface KeyboardListener {
        void onBottomInset(int bottomInset);
    }

    /**
     * 窗口底部被键盘或导航栏占用的高度变化时回调。
     */
    public static void setKeyboardListener(Window window, KeyboardListener listener) {
        final int[] last = {-1};
        ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), (view, insets) -> {
            int bottom = insets.getInsets(WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.navigationBars()).bottom;
            if (bottom != last[0]) {
                last[0] = bottom;
                listener.onBottomInset(bottom);
            }
            return ViewCompat.onApplyWindowInsets(view, insets);
        });
    }
}
