package app.tapjoy;

/** A connect call's answer: the status code and the body. */
public final class HttpResponse {
    /**
     * 0 when no answer came at all; the body is then null.
     */
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
