package io.belriza;

import java.util.concurrent.Future;

/**
 * Turns a long link into a short one.
 */
public interface UrlShortener {
    /**
     * The short link arrives through the Future, whose get() blocks until it is ready.
     */
    Future<String> shorten(String url);
}
