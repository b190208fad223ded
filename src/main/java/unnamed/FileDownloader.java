package unnamed;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over the app's HTTP client. Static: a stream of the progress in percent that completes when the
 * whole file is at {@code dest}. Instance: a download into {@code path} (through {@code path.tmp}) with a callback,
 * which remembers the downloads it is running.
 */
public class FileDownloader {

    private final Map<String, FileMeta> running = new ConcurrentHashMap<>();

    public static Observable<Integer> download(String url, File dest) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = ApiFactory.getInstance().client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new HttpStatusException(response.code(), "HTTP " + response.code() + " " + url);
                }
                File dir = dest.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long total = body.contentLength();
                long done = 0;
                int percent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int now = total > 0 ? (int) (done * 100 / total) : 0;
                        if (now != percent && !emitter.isDisposed()) {
                            percent = now;
                            emitter.onNext(now);
                        }
                    }
                }
            }
            emitter.onComplete();
        });
    }

    public void download(String url, String path, FileMeta meta, DownloadCallback callback) {
        String key = url + "\n" + path;
        if (running.containsKey(key)) {
            return;
        }
        running.put(key, meta);
        File file = new File(path);
        File tmp = new File(path + ".tmp");
        download(url, tmp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                }, throwable -> {
                    running.remove(key);
                    tmp.delete();
                    int code = throwable instanceof HttpStatusException ? ((HttpStatusException) throwable).code : 0;
                    callback.onFailure(new DownloadError(code, throwable.getMessage(), throwable));
                }, () -> {
                    running.remove(key);
                    file.delete();
                    if (tmp.renameTo(file)) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(new DownloadError(0, "cannot rename " + tmp, null));
                    }
                });
    }

    public boolean isDownloading(String url, String path) {
        return running.containsKey(url + "\n" + path);
    }

    /** The server answered a status other than 2xx. */
    public static class HttpStatusException extends IOException {
        public final int code;

        public HttpStatusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
