package unnamed;

/** Why a download of {@link FileDownloader} failed: the HTTP status (0 when no answer came) and the cause. */
public class DownloadError {
    public final int code;
    public final String message;
    public final Throwable throwable;

    public DownloadError(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
