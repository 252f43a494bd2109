/*
 * Timeout handler for a ViewProtocol. If the content has not finished loading when it runs, it
 * logs, sends a show_timeout_error event with an empty payload, and reports
 * WEB_VIEW_PAGE_LOAD_TIMEOUT to the impression delegate. If the content has already loaded, it
 * does nothing.
 */
package app.ads2;

import ads.SdkLogger;
import callbacks.Callback.AdError;

public final class WebViewTimeoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public WebViewTimeoutAction(ViewProtocol protocol) {
        super(0);
        this.owner = protocol;
    }

    public final ViewProtocol owner;

    @Override
    public Object invoke() {
        if (!this.owner.contentLoaded) {
            SdkLogger.log("CBViewProtocol", "Webview seems to be taking more time loading the html content, so closing the view.");
            this.owner.sendEvent("show_timeout_error", "");
            // The delegate is reached through the listener cast to ProtocolListener, and a null
            // delegate skips only the error report.
            ImpressionDelegate impressionDelegate = ((ProtocolListener) this.owner.listener).controller.impressionDelegate;
            if (impressionDelegate != null) {
                impressionDelegate.dispatchEvent(AdError.Reason.WEB_VIEW_PAGE_LOAD_TIMEOUT);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
