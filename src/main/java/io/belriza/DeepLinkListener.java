package io.belriza;

/**
 * Told of a deep link the app was opened with.
 */
public interface DeepLinkListener {
    /**
     * Receives the link data; what to open is up to the implementation.
     */
    void onDeepLink(DeepLinkData deepLinkData);
}
