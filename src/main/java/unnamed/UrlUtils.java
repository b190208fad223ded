package unnamed;

/**
 * 下载地址整理：去掉首尾空白，"//host/..." 形式补上 https 协议；null 原样返回。
 */
public class UrlUtils {
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.startsWith("//") ? "https:" + trimmed : trimmed;
    }
}
