/*
 * Notifies a URL impression listener of success, then logs the URL through the owner's logger, as
 * a one-argument Kotlin function.
 */
package app.ads2;

public final class UrlImpressionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ImpressionCallbacks owner;
    public final String url;

    @Override
    public Object invoke(Object obj) {
        UrlImpressionListener listener = (UrlImpressionListener) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // onSuccess runs first, so if it throws, the success line is never logged.
        listener.onSuccess();
        owner.logger.log(new StringBuilder("Url impression callback success: ").append(url).toString());
        return kotlin.Unit.INSTANCE;
    }

    public UrlImpressionCallback(ImpressionCallbacks recorder, String url) {
        super(1);
        this.owner = recorder;
        this.url = url;
    }
}
