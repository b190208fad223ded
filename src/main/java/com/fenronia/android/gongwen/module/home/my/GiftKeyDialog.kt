/*
 * Dialog that lets the user type a redemption key, sends it to the server and reports the result.
 * onCreate fills three rule lines and wires the taps: root and close dismiss, confirm leads to
 * redeemCode. redeemCode checks the input, calls ApiClient.redeemGiftKey, and only a true reply
 * dismisses the dialog and runs successCallback. binding is lateinit, so it must be assigned
 * before onCreate reads it.
 */
package com.fenronia.android.gongwen.module.home.my

import android.content.Context
import android.os.Bundle
import android.view.View

import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyGiftKeyDialogBinding
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.viewbinding.ViewBinding

import unnamed.ApiClient
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.home.R
import unnamed.DrawableUtils
import unnamed.SpanBuilder

class GiftKeyDialog(
    context: Context,
    dialogManager: DialogManager,
    private val successCallback: () -> Unit,
) : BaseDialog(context, dialogManager, null) {

    @ViewBinding
    private lateinit var binding: GongwenHomeMyGiftKeyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bounds fix the marker at 6dp by 6dp. The same drawable instance is reused as the prefix
        // of all three rule lines.
        val signBlue = DrawableUtils.getDrawable(R.drawable.gongwen_vip_rule_line_label).also {
            it.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f))
        }

        // A tap on the root view dismisses the dialog, just as the close button does.
        binding.root.setOnClickListener {
            onCloseClick(it)
        }

        binding.close.setOnClickListener {
            onCancelClick(it)
        }

        binding.keyRule1.text = SpanBuilder()
            .image(signBlue)
            .text(" 兑换码分为月卡兑换码、季卡兑换码、半年卡兑换码和年卡兑换码")
            .build()

        binding.keyRule2.text = SpanBuilder()
            .image(signBlue)
            .text(" 兑换码有效期均为1个月，需在有效期内激活，逾期兑换码将失效")
            .build()

        binding.keyRule3.text = SpanBuilder()
            .image(signBlue)
            .text(" 会员有效期从激活日算起，同一账号使用多个兑换码或者该账号已是会员，会员期限自动延长")
            .build()

        binding.confirm.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        redeemCode()
    }

    fun redeemCode() {
        val key = binding.keyInput.text?.toString()
        // Null or empty input stops here with a toast, and no request is sent. Whitespace is not
        // trimmed, so a key of only spaces is still sent.
        if (key.isNullOrEmpty()) {
            ToastUtils.showShort("请输入兑换码")
            return
        }

        ApiClient.instance.redeemGiftKey(key)
            .subscribe(object : BaseRspObserver<Boolean>() {
                override fun onSuccessData(data: Boolean) {
                    // False means the key was refused. The dialog stays open, so the user can edit
                    // the key and confirm again.
                    if (data) {
                        ToastUtils.showShort("兑换成功")
                        // Dismissing first means the callback runs after the dialog is already
                        // closed.
                        dismiss()
                        successCallback.invoke()
                    } else {
                        ToastUtils.showShort("兑换失败")
                    }
                }
            })
    }
}
