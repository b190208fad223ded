package unnamed;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;

/**
 * The app's hosts in one place: {@code prefix() + sub + "." + domain} (www, api, domesticuser...).
 * The setting {@code gongwen.baseUrl} (system property, or the environment variable GONGWEN_BASE_URL), when set,
 * sends every app host to that one base URL, for example a local stand-in at http://127.0.0.1:PORT.
 */
public class ApiHost {

    public static final String BASE_URL_PROPERTY = "gongwen.baseUrl";

    public static String domain = "app.example";

    public static String prefix() {
        return "https://";
    }

    @Nullable
    public static String baseUrlSetting() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getenv("GONGWEN_BASE_URL");
        }
        return url == null || url.isEmpty() ? null : url.replaceAll("/+$", "");
    }

    public static String getHost(String sub) {
        String setting = baseUrlSetting();
        return setting != null ? setting : prefix() + sub + "." + domain;
    }

    public static String getBaseUrl() {
        return getHost("www");
    }

    public static String baseUrl() {
        return getBaseUrl();
    }

    public static boolean isAppUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }
        String host = httpUrl.host();
        String setting = baseUrlSetting();
        HttpUrl settingUrl = setting == null ? null : HttpUrl.parse(setting);
        return host.equals(domain) || host.endsWith("." + domain)
                || (settingUrl != null && settingUrl.host().equals(host) && settingUrl.port() == httpUrl.port());
    }

    /** An app URL moved onto the base URL setting; other URLs, or any URL when the setting is unset, unchanged. */
    public static HttpUrl redirect(HttpUrl url) {
        String setting = baseUrlSetting();
        HttpUrl target = setting == null ? null : HttpUrl.parse(setting);
        if (target == null || !isAppUrl(url.toString())) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
