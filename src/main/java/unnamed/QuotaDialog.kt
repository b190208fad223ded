package unnamed

import android.content.Context
import android.os.Bundle
import com.fenronia.android.gongwen.common.vip.UserVipQuota
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyGiftKeySuccessDialogBinding
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager
import java.text.SimpleDateFormat
import java.util.Locale

/** 兑换成功：会员的有效期，"知道了" 关闭。 */
class QuotaDialog(private val quota: UserVipQuota, context: Context, dialogManager: DialogManager?) :
    BaseDialog(context, dialogManager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GongwenHomeMyGiftKeySuccessDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.validTime.text = SimpleDateFormat("会员有效期至yyyy年M月d日", Locale.CHINA).format(quota.expireTime)
        binding.know.setOnClickListener { dismiss() }
    }
}
