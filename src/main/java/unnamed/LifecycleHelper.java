package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Fragment 的生命周期辅助：负责移除其登记在 Activity 上的返回键拦截。
 */
public class LifecycleHelper {
    private final Fragment fragment;

    public LifecycleHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void removeBackPressInterceptor(FbActivity.BackPressInterceptor interceptor) {
        if (fragment.getActivity() instanceof FbActivity) {
            ((FbActivity) fragment.getActivity()).removeBackPressInterceptor(interceptor);
        }
    }
}
