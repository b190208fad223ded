package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 应用缓存目录。
 */
public class AppCache {
    public static void clear() {
        FileUtils.deleteAllInDir(Utils.getApp().getCacheDir());
    }
}
