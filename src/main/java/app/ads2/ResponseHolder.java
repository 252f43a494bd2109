/*
 * Pairs a serial task queue with a mutable JSONObject slot that starts null, acting as an
 * ObjectNotifyHandler target.
 */
package app.ads2;

import org.json.JSONObject;

public class ResponseHolder implements ObjectNotifyHandler.Target {
    public final SerialTaskQueue listener;
    public JSONObject json;

    public ResponseHolder(SerialTaskQueue listener) {
        this.listener = listener;
    }
}
