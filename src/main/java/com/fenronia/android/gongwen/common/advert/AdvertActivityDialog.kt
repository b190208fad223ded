package com.fenronia.android.gongwen.common.advert

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenronia.android.gongwen.common.config.ActivityContent
import com.fenronia.android.gongwen.common.config.ItemType
import com.fenronia.android.gongwen.common.databinding.GongwenAdvertActivityCountdownDialogBinding
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader

/** 活动弹窗：活动图片（点击交给 listener），关闭按钮，有限时标签时显示倒计时（时:分:秒）。 */
class AdvertActivityDialog(
    context: Context,
    dialogManager: DialogManager?,
    private val lifecycleOwner: LifecycleOwner,
    private val content: ActivityContent,
    private val listener: Listener,
) : BaseDialog(context, dialogManager, null) {

    interface Listener {
        fun onAdvertClick(dialog: BaseDialog, content: ActivityContent) {}

        fun onDismiss(dialog: BaseDialog) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GongwenAdvertActivityCountdownDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageLoader.load(binding.bg, content.image)
        binding.bg.setOnClickListener { listener.onAdvertClick(this, content) }
        binding.close.setOnClickListener { dismiss() }
        setOnDismissListener { listener.onDismiss(this) }
        val until = content.getUIItem(ItemType.COUNTDOWN_POPUP)?.countDownUntil
        binding.countDown.visibility = if (until != null) View.VISIBLE else View.GONE
        if (until != null) {
            lifecycleOwner.lifecycleScope.launch {
                do {
                    val seconds = ((until - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
                    binding.hour.text = "%02d".format(seconds / 3600)
                    binding.minute.text = "%02d".format(seconds / 60 % 60)
                    binding.second.text = "%02d".format(seconds % 60)
                    delay(1000)
                } while (seconds > 0 && isShowing)
            }
        }
    }
}
