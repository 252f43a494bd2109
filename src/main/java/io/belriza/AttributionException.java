/*
 * Wraps a failed attribution request and reports whether an invalid API token caused it, by
 * walking the cause chain for an HTTP 401.
 */
package io.belriza;

public class AttributionException extends Exception {
    public AttributionException(Throwable cause) {
        super(isInvalidApiToken(cause) ? HttpException.formatMessage("Attribution can not be performed with an invalid API token.") : "Attribution post request failed", cause);
    }

    public boolean wasApiTokenInvalid() {
        Throwable cause = getCause();
        return cause != null && isInvalidApiToken(cause);
    }

    /**
     * Recurses down getCause until the first HttpException; that one alone decides, so a deeper
     * 401 beneath a 500 yields false.
     */
    private static boolean isInvalidApiToken(Throwable cause) {
        if (cause instanceof HttpException) {
            HttpException httpException = (HttpException)cause;
            return httpException.statusCode == 401;
        }
        else {
            Throwable deeperCause = cause.getCause();
            return deeperCause != null && isInvalidApiToken(deeperCause);
        }
    }
}
