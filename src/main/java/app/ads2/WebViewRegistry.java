/*
 * Bundles what an ad measurement session needs for a WebView: the partner, the WebView, an origin
 * string, the markup type, a session id and a user agent. It also holds a local copy of the
 * verification scripts, with each script indexed under a freshly generated id.
 */
package app.ads2;

import android.webkit.WebView;

import com.iab.omid.library.chartboost.adsession.Partner;
import com.iab.omid.library.chartboost.adsession.VerificationScriptResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class WebViewRegistry {
    public final List<VerificationScriptResource> items = new ArrayList<>();
    /**
     * Each item gets its own random UUID key. This means duplicate items in the input list get
     * separate entries, and keys differ between instances built from the same list.
     */
    public final Map<String, VerificationScriptResource> itemsById = new HashMap<>();
    public final Partner host;
    public final WebView webView;
    public final String origin;
    public final MarkupType sink;
    public final String sessionId;
    public final String userAgent;

    /**
     * The given list is copied, not kept, so later changes to it do not reach this registry. A
     * null list leaves both collections empty.
     */
    public WebViewRegistry(Partner host, WebView webView, String origin, List<VerificationScriptResource> items, String sessionId,
            String userAgent, MarkupType sink) {
        this.host = host;
        this.webView = webView;
        this.origin = origin;
        this.sink = sink;
        if (items != null) {
            this.items.addAll(items);
            for (VerificationScriptResource item : items) {
                itemsById.put(UUID.randomUUID().toString(), item);
            }
        }
        this.sessionId = sessionId;
        this.userAgent = userAgent;
    }
}
