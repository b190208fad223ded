package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Activity 持有的动作辅助对象。
 */
public class ActionHelper {
    public final FbActivity activity;

    public ActionHelper(FbActivity activity) {
        this.activity = activity;
    }
}
