package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The app's WebViewClient: tells a LoadListener when a page starts and finishes loading. */
public class FbWebViewClient extends WebViewClient {

    public interface LoadListener {
        void onLoadStarted(WebView view, String url);

        void onLoadFinished(WebView view, String url);
    }

    public final Context context;
    private LoadListener loadListener;

    public FbWebViewClient(Context context) {
        this.context = context;
    }

    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (loadListener != null) {
            loadListener.onLoadStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadListener != null) {
            loadListener.onLoadFinished(view, url);
        }
    }
}
