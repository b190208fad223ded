package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.net.URLConnection;

/** Opens web pages and files outside the app. */
public class Browser2 {

    /** Opens the page in the app's own browser (/browser). */
    public static void openWebPage(Context context, String url) {
        Router.getInstance().open(context, url);
    }

    public static void openBrowser(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the file at that path in an app that views its type (a PDF reader for .pdf), through a content uri. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开此文件的应用");
        }
    }
}
