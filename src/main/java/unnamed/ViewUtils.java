package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 小的视图工具：按布局 id 创建视图，按给定宽高加入容器。
 */
public class ViewUtils {
    public static View inflate(Activity activity, int layoutId) {
        return activity.getLayoutInflater().inflate(layoutId, null, false);
    }

    public static void addView(ViewGroup container, View view, int width, int height) {
        container.addView(view, new ViewGroup.LayoutParams(width, height));
    }
}
