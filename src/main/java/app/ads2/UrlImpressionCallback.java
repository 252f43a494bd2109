package app.ads2;

/**
 * Callback run on each impression listener: it reports success and then logs the URL.
 */
public final class UrlImpressionCallback extends jc.j_2 implements ic.l_2 {
    public final UrlImpressionRecorder owner;
    public final String url;

    @Override
    public Object invoke(Object obj) {
        UrlImpressionListener listener = (UrlImpressionListener) obj;
        // The name string passed here is what any null-check failure would report.
        jc.i_2.j(listener, "$this$notify");
        listener.onSuccess();
        owner.logger.log(android.support.v4.media.a_2.g("Url impression callback success: ").append(url).toString());
        return xb.j_2.a;
    }

    public UrlImpressionCallback(UrlImpressionRecorder recorder, String url) {
        super(1);
        this.owner = recorder;
        this.url = url;
    }
}
