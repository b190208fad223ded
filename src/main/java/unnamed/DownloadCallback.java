package unnamed;

/** The end of one download of {@link FileDownloader}, on the main thread. */
public interface DownloadCallback {

    void onSuccess();

    void onFailure(DownloadError error);
}
