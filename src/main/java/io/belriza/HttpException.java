package io.belriza;

/**
 * The collector answered with a status other than 2xx.
 */
public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(int statusCode, String body) {
        // Example: status 404 with body "nope" gives "BelriZa: HTTP 404: nope".
        super(formatMessage("HTTP " + statusCode + ": " + body));
        this.statusCode = statusCode;
    }

    public static String formatMessage(String message) {
        return "BelriZa: " + message;
    }
}
