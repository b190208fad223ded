package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.downloader.FileMeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：后台线程把 url 下载到 path（先写临时文件，完整后改名），结束时在主线程回调；
 * 同一 url 与 path 的下载进行中时 isDownloading 为 true。
 */
public class FileDownloader {
    private final Set<String> downloading = ConcurrentHashMap.newKeySet();
    private final Handler main = new Handler(Looper.getMainLooper());

    public boolean isDownloading(String url, String path) {
        return downloading.contains(url + "\n" + path);
    }

    public void download(String url, String path, FileMeta meta, DownloadCallback callback) {
        String key = url + "\n" + path;
        if (!downloading.add(key)) {
            return;
        }
        new Thread(() -> {
            Throwable error = null;
            File file = new File(path);
            File temp = new File(path + ".tmp");
            try (Response response = ApiFactory.getInstance().client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(temp.toPath())) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot move " + temp + " to " + file);
                }
            } catch (Exception e) {
                temp.delete();
                error = e;
            }
            Throwable failure = error;
            main.post(() -> {
                downloading.remove(key);
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new DownloadError(url, failure));
                }
            });
        }).start();
    }
}
