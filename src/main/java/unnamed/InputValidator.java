package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 登录输入检查：通过时返回 null，否则返回要提示的文字。
 */
public class InputValidator {
    public static String checkPhone(Context context, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            return "请输入手机号";
        }
        return RegexUtils.isMobileSimple(phone) ? null : "请输入正确的手机号";
    }

    public static String checkVerificationCode(Context context, String code) {
        return code == null || code.trim().isEmpty() ? "请输入验证码" : null;
    }
}
