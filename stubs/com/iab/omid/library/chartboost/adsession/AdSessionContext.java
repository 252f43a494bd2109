// Stand-in for the IAB Open Measurement SDK (Chartboost build, not served here): the partner, web view and scripts of a session.
package com.iab.omid.library.chartboost.adsession;

import android.webkit.WebView;

public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;

    private AdSessionContext(Partner partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        // contentUrl and customReferenceData are dropped in this stub.
        return new AdSessionContext(partner, webView);
    }
}
