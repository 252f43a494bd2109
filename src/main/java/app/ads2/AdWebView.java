package app.ads2;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view an ad's template runs in.
 */
public class AdWebView extends WebView {
    /**
     * Like any WebView, this must be constructed on the main thread. It adds no settings of its
     * own.
     */
    public AdWebView(Context context) {
        super(context);
    }
}
