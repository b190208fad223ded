package unnamed;

/**
 * FileDownloader 下载结束时的回调（主线程）。
 */
public interface DownloadCallback {
    void onSuccess();

    void onFailure(DownloadError error);
}
