package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages outside the app. */
public class Browser2 {

    public static void openBrowser(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
