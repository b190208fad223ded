package unnamed

import com.blankj.utilcode.util.ActivityUtils
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenronia.android.gongwen.common.config.AppConfig
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyKefuQrCodeDialogBinding
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager
import java.io.File

/** 联系客服：客服微信二维码，可复制二维码链接或保存到相册。 */
class AppConfigDialog(private val config: AppConfig, context: Context, dialogManager: DialogManager?) :
    BaseDialog(context, dialogManager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GongwenHomeMyKefuQrCodeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageLoader.load(binding.qrCode, config.kefuQrUrl)
        binding.close.setOnClickListener { dismiss() }
        binding.copyWechatCode.setOnClickListener {
            ClipboardUtils.copyText(config.kefuQrUrl)
            ToastUtils.showShort("已复制")
        }
        binding.saveImage.setOnClickListener {
            ImageSaver.save(ActivityUtils.getActivityByContext(context)!!, config.kefuQrUrl) { file: File ->
                ToastUtils.showShort(if (file.exists()) "已保存到相册" else "保存失败")
            }
        }
    }
}
