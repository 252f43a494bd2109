package app.webview

import android.webkit.WebView
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/** Creates the WebView provider boundary for a WebView. */
interface ProxyInvocationHandler {
    /**
     * The WebView may be null, but a boundary must still be returned.
     */
    fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface
}
