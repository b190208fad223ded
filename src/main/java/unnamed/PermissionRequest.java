package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 运行时权限请求：with(activity).permission(...).callback(granted -> ...)，callback 即发起请求。
 */
public class PermissionRequest {

    public interface Callback {
        void onPermissionResult(boolean isGranted);
    }

    private String[] permissions = new String[0];

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest();
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void callback(Callback callback) {
        PermissionUtils.permission(permissions)
                .callback((isAllGranted, granted, deniedForever, denied) -> callback.onPermissionResult(isAllGranted))
                .request();
    }

    public void request(Callback callback) {
        callback(callback);
    }
}
