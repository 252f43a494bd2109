/*
 * Forwards a connect success to the listener the app supplied, keeping the starter and context
 * alongside it; with no listener, the callback does nothing.
 */
package ads;

import android.content.Context;

import app.tapjoy.ConnectListener;

/** Passes the connect call's success on to the listener the app gave. */
public final class ConnectCallback implements ConnectListener {
    public final SessionStarter starter;
    public final Context context;
    public final ConnectListener listener;

    public ConnectCallback(SessionStarter starter, Context context, ConnectListener listener) {
        this.starter = starter;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onConnected() {
        // The app may pass no listener, so null is skipped rather than called.
        if (listener != null) {
            listener.onConnected();
        }
    }
}
