package io.belriza;

/**
 * Callbacks the SDK invokes on session changes.
 */
public interface SessionListener {
    void onSessionChanged(BelriZaSdk2 sdk);
    void onResume();
    void flush();
    String getSessionId(BelriZaSdk2 sdk);
}
