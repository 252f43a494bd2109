/*
 * Checked wrapper that keeps the underlying exception as its cause under a fixed message.
 */
package io.belriza;

public class HttpRequestException extends Exception {
    public HttpRequestException(Exception exc) {
        super("HTTP request failed", exc);
    }
}
