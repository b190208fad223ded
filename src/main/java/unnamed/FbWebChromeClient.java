package unnamed;

import android.webkit.WebChromeClient;

/** The app's WebChromeClient. */
public class FbWebChromeClient extends WebChromeClient {
}
