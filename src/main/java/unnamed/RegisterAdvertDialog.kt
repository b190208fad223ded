package unnamed

import android.app.Activity
import android.os.Bundle
import com.fenronia.android.gongwen.module.account.databinding.GongwenLoginRegisterAdvertDialogBinding
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.common.activity.FbActivity

/**
 * 离开登录页前的注册广告弹窗：点广告留在登录页，点关闭执行调用方给出的离开动作。
 */
class RegisterAdvertDialog(activity: Activity, private val action: () -> Unit) :
    BaseDialog(activity, (activity as? FbActivity)?.dialogManager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GongwenLoginRegisterAdvertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBtn.setOnClickListener { dismiss() }
        binding.close.setOnClickListener {
            dismiss()
            action()
        }
    }
}
