package unnamed

import android.app.Activity
import android.view.Gravity
import com.vallenix.android.app.ui.dialog.MessageDialog
import com.vallenix.android.common.activity.FbActivity

/**
 * 一键登录页的返回确认弹窗：确认时执行调用方给出的动作。
 */
class BackDialog(activity: Activity, onConfirm: () -> Unit) : MessageDialog(
    activity, (activity as? FbActivity)?.dialogManager, null, "确定放弃登录吗？", "确定", "取消", null,
    0, 0, Gravity.CENTER, Gravity.CENTER, true,
    object : MessageDialog.ButtonListener {
        override fun onConfirmClick() = onConfirm()

        override fun onCancel() {
        }
    }
)
