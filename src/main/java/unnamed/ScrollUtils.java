package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ScrollUtils {
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
