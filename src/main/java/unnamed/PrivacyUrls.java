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

    public static String getThirdPartyListUrl() {
        return ApiHost.getBaseUrl() + "/agreement/third-party";
    }

    public static String getChildPrivacyUrl() {
        return ApiHost.getBaseUrl() + "/agreement/sdk-privacy";
    }

    public static String getRevokePrivacyUrl() {
        return ApiHost.getBaseUrl() + "/privacy/revoke";
    }

    public static String getDestroyAccountUrl() {
        return ApiHost.getBaseUrl() + "/account/destroy";
    }
}
