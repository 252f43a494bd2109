/*
 * Background task that clears the stored JSON on its listener, which it treats as a
 * ResponseHolder.
 */
package app.ads2;

public class ClearCallbackTask extends ObjectNotifyHandler {
    public ClearCallbackTask(ObjectNotifyHandler.Listener listener) {
        super(listener);
    }

    @Override
    public Object doInBackground(Object... params) {
        ((ResponseHolder) listener).json = null;
        return null;
    }
}
