package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 持有的页面辅助对象。
 */
public class PageHelper {
    public final Fragment fragment;

    public PageHelper(Fragment fragment) {
        this.fragment = fragment;
    }
}
