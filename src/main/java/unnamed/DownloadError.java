package unnamed;

/**
 * 下载失败的原因。
 */
public class DownloadError {
    public final String url;
    public final Throwable cause;

    public DownloadError(String url, Throwable cause) {
        this.url = url;
        this.cause = cause;
    }
}
