package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity 在 super.onCreate 之前执行的钩子。
 */
public class ActivityCreateHooks {
    public static void beforeCreate(Activity activity, Bundle bundle) {
    }
}
