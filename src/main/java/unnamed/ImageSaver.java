package unnamed;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把网页图片下载到系统相册目录（Pictures），通知媒体库，再在主线程回调保存的文件；失败时回调的文件不存在。
 */
public class ImageSaver {

    public interface Callback {
        void onSaved(File file);
    }

    public static void save(Activity activity, String imageUrl, Callback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "gongwen_" + System.currentTimeMillis() + ".jpg");
        new Thread(() -> {
            try {
                download(imageUrl, file);
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            } catch (IOException | RuntimeException e) {
                AppLogger.logger.warn("save image {} failed", imageUrl, e);
                file.delete();
            }
            ThreadUtils.runOnUiThread(() -> callback.onSaved(file));
        }).start();
    }

    private static void download(String imageUrl, File file) throws IOException {
        Request request = new Request.Builder().url(imageUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
