package unnamed;

/**
 * 用户协议、隐私政策等 H5 页面地址，放在应用的 www 站点下。
 */
public class PrivacyUrls {
    public static String getUserAgreementUrl() {
        return ApiHost.getBaseUrl() + "/agreement/user";
    }

    public static String getPrivacyPolicyUrl() {
        return ApiHost.getBaseUrl() + "/agreement/privacy";
    }
}
