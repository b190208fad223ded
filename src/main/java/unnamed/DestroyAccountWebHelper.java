package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.common.FbRuntime;
import com.vallenix.android.webview.JsMethodManager.JsMethodBase;

/**
 * 注销账户网页的 JS 接口（window.destroyAccount）：网页告知账户已注销后，退出登录、打开登录页并关闭注销页。
 */
public class DestroyAccountWebHelper extends JsMethodBase {

    public DestroyAccountWebHelper(WebView webView) {
        super(webView);
    }

    @Override
    public String getInterfaceName() {
        return "destroyAccount";
    }

    @JavascriptInterface
    public void onAccountDestroyed() {
        webView.post(() -> {
            FbRuntime.getInstance().logout();
            Router.getInstance().open(webView.getContext(), "/login");
            Activity activity = ActivityUtils.getActivityByContext(webView.getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }
}
