package app.ads2;

import callbacks.Callback;

/**
 * An ad load target as the load step sees it: present when it holds a result callback.
 */
public class Presence {
    /**
     * Null means absent; setting it makes the target present.
     */
    public Callback callback;
}
