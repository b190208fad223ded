package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.vallenix.android.common.activity.FbActivity;

/**
 * 以 Activity Result API 启动页面并回调结果。
 */
public class ActivityHelper {
    private ActivityResultCallback<ActivityResult> callback;
    private final ActivityResultLauncher<Intent> launcher;

    public ActivityHelper(FbActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
    }

    public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        this.callback = callback;
        launcher.launch(intent);
    }
}
