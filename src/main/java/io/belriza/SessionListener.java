/*
 * Receives session changes, resume and flush calls, and reports the session id.
 */
package io.belriza;

public interface SessionListener {
    void onSessionChanged(Sdk sdk);
    void onResume();
    void flush();
    String getSessionId(Sdk sdk);
}
