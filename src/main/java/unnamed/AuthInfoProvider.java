package unnamed;

/**
 * 阿里云号码认证（一键登录）SDK 的密钥。本应用的密钥不在代码里，为空时登录路由改用验证码登录。
 */
public class AuthInfoProvider {
    public static final String SDK_INFO = "";

    public static String getSdkInfo() {
        return SDK_INFO;
    }
}
