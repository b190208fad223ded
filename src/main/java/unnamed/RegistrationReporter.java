package unnamed;

/**
 * 新用户注册上报：首次登录建号后记一条注册事件，带登录方式（1 验证码，2 一键登录，3 微信）。
 */
public class RegistrationReporter {
    public static void report(int loginType) {
        EventTracker.get().param("login_type", String.valueOf(loginType)).track("bmgw_register_success");
    }
}
