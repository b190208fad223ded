/*
 * Runs the phone and verification-code login screen. onCreate wires the inputs, agreement checkbox
 * and buttons, and text watchers keep the login button's fill and the send-code button's enabled
 * state in step with input. Sending a code calls LoginApi.sendPhoneCode and then starts a
 * one-minute ResendTimer that locks the button while it runs. Logging in validates input, encrypts
 * the phone, posts LoginApi.login and hands off to LoginLogic. The route flags canBack, toHome and
 * showRegisterAdvert shape back-navigation, and an "action.account.login" broadcast closes the
 * screen.
 */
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
import com.fenronia.android.gongwen.module.account.R
import com.fenronia.android.gongwen.module.account.databinding.AccountLoginVerificationActivityBinding
import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.fenronia.android.gongwen.module.account.login.wechat.WeChatLoginUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.TimeUnit
import unnamed.BroadcastReceiverMap
import io.reactivex.disposables.Disposable
import unnamed.EventTracker
import unnamed.InputValidator
import unnamed.PhoneCipher
import unnamed.PrivacyUrls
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

  /**
   * Set by launch as a route parameter and passed on to LoginLogic and WeChatLoginUtils.
   */
  @RequestParam
  private var toHome: Boolean = true

  /**
   * Picks the back or close icon; when false, the icon click leaves for /home unless a user is
   * logged in.
   */
  @RequestParam
  private var canBack = true

  /**
   * When true, both back paths run their exit only through the RegisterAdvertDialog callback.
   */
  @RequestParam
  private var showRegisterAdvert = true

  /**
   * Assigned only in startCountdown, so it stays uninitialized until a send succeeds, and reading
   * it earlier throws.
   */
  lateinit var countdownTimer: CountDownTimer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sent on every creation, before any view setup.
    FbRuntime.getInstance().sendBroadcastAction("login.page.started")

    binding.close.setImageResource(
      if (canBack) {
        R.drawable.gongwen_back
      } else {
        R.drawable.gongwen_close
      }
    )
    binding.close.setOnClickListener { onBackClick(it) }

    binding.phoneInput.hint = SpanUtils()
      .append("请输入手机号")
      .setFontFamily("sans-serif")
      .setTypeface(Typeface.DEFAULT)
      .create()
    binding.phoneInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        updateLoginButton()
        // Re-evaluated on each edit with a simple mobile pattern check, so a partly typed number
        // keeps the button disabled.
        binding.getVerification.isEnabled = RegexUtils.isMobileSimple(s.toString())
      }
    })
    // Sets the state for text already in the field, since the watcher only runs on later edits.
    binding.getVerification.isEnabled = RegexUtils.isMobileSimple(binding.phoneInput.text.toString())
    binding.getVerification.setOnClickListener { onSendCodeClick(it) }
    binding.verificationInput.hint = SpanUtils()
      .append("验证码")
      .setFontFamily("sans-serif")
      .setTypeface(Typeface.DEFAULT)
      .create()
    binding.verificationInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        updateLoginButton()
      }
    })
    binding.loginBtn.setOnClickListener { onLoginClick(it) }
    // Initial paint, because the watchers have not fired yet.
    updateLoginButton()

    binding.privacyCheckbox.setOnClickListener { onAgreementIconClick(it) }
    binding.privacyText.setOnClickListener { onAgreementRowClick(it) }
    // A resource id, resolved through ColorUtils.getColor for both link spans.
    val linkColor = R.color.gongwen_main
    // Builds the agreement sentence with two click spans that open the user agreement and the
    // privacy policy through Router.
    binding.privacyText.text = SpanUtils.with(binding.privacyText)
      .append("我已阅读并同意")
      .append("用户协议")
      .setClickSpan(ColorUtils.getColor(linkColor), false) { onUserAgreementClick(it) }
      .append("和")
      .append("隐私政策")
      .setClickSpan(ColorUtils.getColor(linkColor), false) { onPrivacyPolicyClick(it) }
      .create()
    binding.wechatLogin.setOnClickListener { onWeChatLoginClick(it) }

    EventTracker.get()
      .param("element_content", "验证码登录")
      .track("bmgw_login_exposure")
  }

  /**
   * Only the fill color changes; the button stays clickable, so login() rechecks everything
   * itself. The first color needs both fields non-blank and the box selected; for example, a
   * filled phone with an empty code gives the second color.
   */
  private fun updateLoginButton() {
    val enable = !(binding.phoneInput.text.isNullOrBlank() || binding.verificationInput.text.isNullOrBlank()) && binding.privacyCheckbox.isSelected
    binding.loginBtn.setFillColor(if (enable) Color.parseColor("#1B2126") else Color.parseColor("#C7CBD6"))
  }

  @SensorsDataInstrumented
  fun onBackClick(v: View) {
    // Goes back normally when back is allowed or a session exists. Otherwise it logs out, opens
    // /home and finishes every activity of the task, optionally behind the advert dialog.
    if (canBack || UserManager.isLoggedIn()) {
      onBackPressed()
    } else {
      val action = {
        UserManager.logout()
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

  /**
   * Also catches system back, so the canBack branch of onBackClick shows the dialog too when
   * showRegisterAdvert is true.
   */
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
    Router.getInstance().open(v.context, PrivacyUrls.getUserAgreementUrl())
  }

  @SensorsDataInstrumented
  fun onPrivacyPolicyClick(v: View) {
    Router.getInstance().open(v.context, PrivacyUrls.getPrivacyPolicyUrl())
  }

  @SensorsDataInstrumented
  fun onWeChatLoginClick(v: View) {
    // The same agreement gate as login(), because the checkbox never disables this button.
    if (!binding.privacyCheckbox.isSelected) {
      ToastUtils.showShort("请先同意相关协议")
      return
    }
    WeChatLoginUtils.requestWeChatLogin(this, toHome)
  }

  private fun toggleAgreement() {
    binding.privacyCheckbox.isSelected = !binding.privacyCheckbox.isSelected
  }

  /**
   * Extends the base receiver map so this screen finishes when that action is received.
   */
  override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
    return super.onCreateBroadcastConfig()
      .put("action.account.login") { onLoginBroadcast(it) }
  }

  fun onLoginBroadcast(intent: Intent) {
    finish()
  }

  /**
   * The checks run in the order agreement, phone, code; the first failure shows a toast and stops
   * before any request.
   */
  private fun login() {
    if (!binding.privacyCheckbox.isSelected) {
      ToastUtils.showShort("请先同意相关协议")
      return
    }

    val phone = binding.phoneInput.text?.toString()
    // A null or blank validator result means the value passed; any other text is the message to
    // show.
    InputValidator.checkPhone(getHostActivity(), phone)?.let {
      if (!it.isBlank()) {
        ToastUtils.showShort(it)
        return
      }
    }
    val verificationCode = binding.verificationInput.text?.toString()
    InputValidator.checkVerificationCode(getHostActivity(), verificationCode)?.let {
      if (!it.isBlank()) {
        ToastUtils.showShort(it)
        return
      }
    }
    // Only the login request carries the encrypted phone; sendPhoneCode sends the number as typed.
    val encryptedPhone = PhoneCipher.encrypt(phone)
    val loginRequest = LoginRequestBean(encryptedPhone, verificationCode, 1)
    val api = LoginApi.api()
    // The loading dialog appears in onSubscribe and is dismissed in onFinally.
    api.login(loginRequest).subscribe(object : BaseRspObserver<LoginResult>() {
      override fun onFinally() {
        super.onFinally()
        dialogManager.dismissCurrent()
      }

      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        dialogManager.showLoading(getHostActivity(), "正在登录")
      }

      override fun onSuccessData(data: LoginResult) {
        ToastUtils.showShort("登录成功")
        // The callback runs through LoginLogic after login; registration is reported only when the
        // result marks the account as newly created.
        LoginLogic.syncUserInfoAfterLogin(toHome) {
          if (data.isNewCreate) {
            RegistrationReporter.report(1)
          }
        }
      }
    })
  }

  private fun sendVerificationCode() {
    // Quietly ignores a null or malformed number, repeating the button's own check.
    val phone = binding.phoneInput.text?.toString() ?: return
    if (!RegexUtils.isMobileSimple(phone)) {
      return
    }
    val api = LoginApi.api()
    api.sendPhoneCode(phone).subscribe(object : BaseRspObserver<Void>() {
      override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        dialogManager.showLoading(getHostActivity(), "")
      }

      override fun onSuccessData(data: Void) {
        startCountdown()
      }

      // A Void response has no payload, so the empty-data path also counts as sent and starts the
      // countdown.
      override fun onEmptyData(tBaseRsp: BaseRsp<Void>) {
        super.onEmptyData(tBaseRsp)
        startCountdown()
      }

      override fun onFinally() {
        dialogManager.dismissCurrent()
      }
    })
  }

  private fun startCountdown() {
    // Posting to the button runs the timer creation on the UI thread, after the current callback
    // returns.
    binding.getVerification.post {
      countdownTimer = ResendTimer(this, TimeUnit.MINUTES.toMillis(1)).also { it.start() }
    }
  }

  /**
   * Ticks every 1000 ms and shows whole seconds left; for example, 45,000 ms remaining gives
   * "45秒后重新获取".
   */
  private class ResendTimer(
    private val activity: VerificationLoginActivity,
    millisInFuture: Long
  ) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
      activity.binding.getVerification.isEnabled = false
      activity.binding.getVerification.text = "${millisUntilFinished / 1000}秒后重新获取"
    }

    /**
     * Re-enables the button and restores its label once time runs out, whatever the phone field
     * holds.
     */
    override fun onFinish() {
      activity.binding.getVerification.isEnabled = true
      activity.binding.getVerification.text = "获取验证码"
    }
  }

  override fun applyTitleBarColor() {
    StatusBarUtil.setLightStatusBar(window)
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
