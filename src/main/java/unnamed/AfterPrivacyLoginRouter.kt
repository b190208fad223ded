package unnamed

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.fenronia.android.gongwen.UniApplication
import com.vallenix.android.common.activity.FbActivity

/**
 * 网页要求登录（/login/afterPrivacy）：已同意隐私政策时直接进入登录路由，否则先弹隐私政策，同意后再进入。
 */
class AfterPrivacyLoginRouter : RouteHandler {
    override fun handle(
        context: Context,
        launcher: RouteLauncher?,
        request: RouteRequest?,
        params: Bundle?,
        callback: RouteCallback?
    ): Boolean {
        if (PrivacyStore.isAgreed()) {
            return Router.getInstance().open(context, "/login/router")
        }
        val activity = ActivityUtils.getActivityByContext(context) as? FbActivity ?: return false
        PrivacyDialog(activity, activity.dialogManager) { agreed ->
            if (agreed) {
                UniApplication.initAfterPrivacy(activity.application)
                Router.getInstance().open(activity, "/login/router")
            }
        }.show()
        return true
    }
}
