package ads;

import android.content.Context;

import app.tapjoy.ConnectListener;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The connect state machine: one start call runs at a time, later requests wait for it, and the
 * listeners are told once the SDK is connected.
 */
public abstract class StarterMachine {
    /**
     * Guards the state, the callbacks and both requests.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedList<ConnectListener> callbacks = new LinkedList<>();
    public int state = 1;
    public StarterRequest activeRequest;
    public StarterRequest pendingRequest;

    public abstract boolean tryStart(Context context, String sdkKey, Hashtable<String, ?> options, ConnectListener listener);

    public void setState(int state) {
        lock.lock();
        try {
            this.state = state;
        } finally {
            lock.unlock();
        }
    }

    /** Starts the waiting request again. */
    public void resume() {
        lock.lock();
        try {
            StarterRequest request = pendingRequest;
            if (request != null) {
                // Cleared before starting, so a second resume does not start the same request
                // again.
                pendingRequest = null;
                activeRequest = request;
                if (tryStart(request.context, request.sdkKey, request.options, new StarterCallback(this))) {
                    // Becomes connecting (2) only when tryStart accepts; otherwise the state stays
                    // as it was.
                    state = 2;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /** Tells the waiting listeners that the SDK connected; on failure they are dropped. */
    public void notifyStarted(boolean connected) {
        LinkedList<ConnectListener> listeners;
        lock.lock();
        try {
            // Copied and cleared under the lock, so each listener is told at most once.
            listeners = new LinkedList<>(callbacks);
            callbacks.clear();
        } finally {
            lock.unlock();
        }
        // Called outside the lock, so a listener does not hold up other threads. On failure, the
        // cleared listeners are told nothing.
        if (connected) {
            for (ConnectListener listener : listeners) {
                listener.onConnected();
            }
        }
    }

    public final class StarterRequest {
        public final Context context;
        public final String sdkKey;
        public final Hashtable<String, ?> options;

        public StarterRequest(Context context, String sdkKey, Hashtable<String, ?> options) {
            this.context = context;
            this.sdkKey = sdkKey;
            this.options = options;
        }
    }
}
