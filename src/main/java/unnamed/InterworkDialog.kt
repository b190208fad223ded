package unnamed

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainPcTipDialogBinding
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager

/** 电脑端使用提示：显示网站地址，可复制链接；取消关闭。 */
class InterworkDialog(context: Context, dialogManager: DialogManager?) : BaseDialog(context, dialogManager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GongwenHomeMainPcTipDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val link = ApiHost.prefix() + "www." + ApiHost.domain
        binding.url.text = link
        binding.copy.setOnClickListener {
            ClipboardUtils.copyText(link)
            ToastUtils.showShort("链接复制成功")
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
