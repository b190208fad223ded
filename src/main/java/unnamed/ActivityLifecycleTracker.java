package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity 栈。
 */
public class ActivityLifecycleTracker {

    public static final List<Activity> activities = new ArrayList<>();

    public static void init() {
        activities.clear();
    }

    public static void onCreate(Activity activity, Bundle bundle) {
        activities.add(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onDestroy(Activity activity) {
        activities.remove(activity);
    }
}
