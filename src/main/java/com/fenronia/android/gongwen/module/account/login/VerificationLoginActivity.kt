package com.fenronia.android.gongwen.module.account.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.fenronia.android.gongwen.module.account.databinding.AccountLoginVerificationActivityBinding
import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.fenronia.android.gongwen.module.account.login.wechat.WeChatLoginUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.util.RegUtils
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.TimeUnit
import unnamed.AgreementUrls
import unnamed.BroadcastReceiverMap
import unnamed.ColorHelper
import unnamed.Colors
import unnamed.Disposable
import unnamed.Drawables
import unnamed.EventTracker
import unnamed.InputValidator
import unnamed.PhoneCipher
import unnamed.RegisterAdvertDialog
import unnamed.RegistrationReporter
import unnamed.RouteRequest
import unnamed.Router
import unnamed.StatusBarUtil
import unnamed.UserManager

/**
 * 验证码登录页面
 */
@Route(priority = 1, value = ["/login/verification"])
class VerificationLoginActivity : BaseActivity() {
  @ViewBinding
  private lateinit var binding: AccountLoginVerificationActivityBinding

  @RequestParam
  private var toHome: Boolean = true

  @RequestParam
  private var canBack = true

  @RequestParam
  private var showRegisterAdvert = true

  lateinit var countdownTimer: CountDownTimer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    com.vallenix.android.common.a.c().j("login.page.started")

    binding.closeButton.setImageResource(
      if (canBack) {
        Drawables.gongwen_back
      } else {
        Drawables.gongwen_close
      }
    )
    binding.closeButton.setOnClickListener { onBackClick(it) }

    binding.phoneInput.hint = SpanUtils()
      .a("请输入手机号")
      .h("sans-serif")
      .k(Typeface.DEFAULT)
      .d()
    binding.phoneInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        updateLoginButton()
        binding.verificationButton.isEnabled = RegUtils.a(s.toString())
      }
    })
    binding.verificationButton.isEnabled = RegUtils.a(binding.phoneInput.text.toString())
    binding.verificationButton.setOnClickListener { onSendCodeClick(it) }
    binding.verificationInput.hint = SpanUtils()
      .a("验证码")
      .h("sans-serif")
      .k(Typeface.DEFAULT)
      .d()
    binding.verificationInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        updateLoginButton()
      }
    })
    binding.loginButton.setOnClickListener { onLoginClick(it) }
    updateLoginButton()

    binding.privacyCheckbox.setOnClickListener { onAgreementIconClick(it) }
    binding.privacyText.setOnClickListener { onAgreementRowClick(it) }
    val linkColor = Colors.gongwen_main
    binding.privacyText.text = SpanUtils.o(binding.privacyText)
      .a("我已阅读并同意")
      .a("用户协议")
      .f(ColorHelper.getColor(linkColor), false) { onUserAgreementClick(it) }
      .a("和")
      .a("隐私政策")
      .f(ColorHelper.getColor(linkColor), false) { onPrivacyPolicyClick(it) }
      .d()
    binding.wechatLogin.setOnClickListener { onWeChatLoginClick(it) }

    EventTracker.newEvent()
      .put("element_content", "验证码登录")
      .track("bmgw_login_exposure")
  }

  private fun updateLoginButton() {
    val enable = !(binding.phoneInput.text.isNullOrBlank() || binding.verificationInput.text.isNullOrBlank()) && binding.privacyCheckbox.isSelected
    binding.loginButton.setFillColor(if (enable) Color.parseColor("#1B2126") else Color.parseColor("#C7CBD6"))
  }

  @SensorsDataInstrumented
  fun onBackClick(v: View) {
    if (canBack || UserManager.instance.isLoggedIn()) {
      onBackPressed()
    } else {
      val action = {
        UserManager.instance.loginAsTourist()
        Router.getInstance().open(v.context, "/home")
        finishAffinity()
      }
      if (showRegisterAdvert) {
        RegisterAdvertDialog(this, action).show()
      } else {
        action()
      }
    }
  }

  override fun onBackPressed() {
    if (showRegisterAdvert) {
      RegisterAdvertDialog(this) { super.onBackPressed() }.show()
    } else {
      super.onBackPressed()
    }
  }

  @SensorsDataInstrumented
  fun onSendCodeClick(v: View) {
    sendVerificationCode()
  }

  @SensorsDataInstrumented
  fun onLoginClick(v: View) {
    login()
  }

  @SensorsDataInstrumented
  fun onAgreementIconClick(v: View) {
    toggleAgreement()
    updateLoginButton()
  }

  @SensorsDataInstrumented
  fun onAgreementRowClick(v: View) {
    toggleAgreement()
    updateLoginButton()
  }

  @SensorsDataInstrumented
  fun onUserAgreementClick(v: View) {
    Router.getInstance().open(v.context, AgreementUrls.userAgreement())
  }

  @SensorsDataInstrumented
  fun onPrivacyPolicyClick(v: View) {
    Router.getInstance().open(v.context, AgreementUrls.privacyPolicy())
  }

  @SensorsDataInstrumented
  fun onWeChatLoginClick(v: View) {
    if (!binding.privacyCheckbox.isSelected) {
      ToastUtils.w("请先同意相关协议")
      return
    }
    WeChatLoginUtils.requestWeChatLogin(this, toHome)
  }

  private fun toggleAgreement() {
    binding.privacyCheckbox.isSelected = !binding.privacyCheckbox.isSelected
  }

  override fun c(): BroadcastReceiverMap {
    return super.c()
      .register("action.account.login") { onLoginBroadcast(it) }
  }

  fun onLoginBroadcast(intent: Intent) {
    finish()
  }

  private fun login() {
    if (!binding.privacyCheckbox.isSelected) {
      ToastUtils.w("请先同意相关协议")
      return
    }

    val phone = binding.phoneInput.text?.toString()
    InputValidator.checkPhone(j0(), phone)?.let {
      if (!it.isBlank()) {
        ToastUtils.w(it)
        return
      }
    }
    val verificationCode = binding.verificationInput.text?.toString()
    InputValidator.checkVerificationCode(j0(), verificationCode)?.let {
      if (!it.isBlank()) {
        ToastUtils.w(it)
        return
      }
    }
    val encryptedPhone = PhoneCipher.encrypt(phone)
    val loginRequest = LoginRequestBean(encryptedPhone, verificationCode, 1)
    val api = LoginApi.api()
    api.login(loginRequest).subscribe(object : BaseRspObserver<LoginResult>() {
      override fun c() {
        super.c()
        B.g()
      }

      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        B.k(j0(), "正在登录")
      }

      override fun o(data: LoginResult) {
        ToastUtils.w("登录成功")
        LoginLogic.syncUserInfoAfterLogin(toHome) {
          if (data.isNewCreate()) {
            RegistrationReporter.report(1)
          }
        }
      }
    })
  }

  private fun sendVerificationCode() {
    val phone = binding.phoneInput.text?.toString() ?: return
    if (!RegUtils.a(phone)) {
      return
    }
    val api = LoginApi.api()
    api.sendPhoneCode(phone).subscribe(object : BaseRspObserver<Void>() {
      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        B.k(j0(), "")
      }

      override fun o(data: Void) {
        startCountdown()
      }

      override fun p(tBaseRsp: BaseRsp<Void>) {
        super.p(tBaseRsp)
        startCountdown()
      }

      override fun c() {
        B.g()
      }
    })
  }

  private fun startCountdown() {
    binding.verificationButton.post {
      countdownTimer = ResendTimer(this, TimeUnit.MINUTES.toMillis(1)).also { it.start() }
    }
  }

  private class ResendTimer(
    private val activity: VerificationLoginActivity,
    millisInFuture: Long
  ) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
      activity.binding.verificationButton.isEnabled = false
      activity.binding.verificationButton.text = "${millisUntilFinished / 1000}秒后重新获取"
    }

    override fun onFinish() {
      activity.binding.verificationButton.isEnabled = true
      activity.binding.verificationButton.text = "获取验证码"
    }
  }

  override fun l0() {
    StatusBarUtil.applyStyle(window)
  }

  companion object {
    fun launch(
      context: Context,
      canBack: Boolean,
      toHome: Boolean,
      showAdvert: Boolean,
    ) {
      Router.getInstance().route(
        context, RouteRequest.RouteRequestBuilder().url("/login/verification")
          .addParam("canBack", canBack).addParam("toHome", toHome)
          .addParam("showRegisterAdvert", showAdvert).build()
      )
    }
  }
}
