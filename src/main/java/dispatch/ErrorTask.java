/*
 * Delivers a stored exception to a callback when run. Kind 10 reads a listener from a
 * CallbackWrapper. Any other kind reaches a ProtectionCallback through a Consumer's lifecycle. If
 * the listener, lifecycle or callback is null, the error is dropped.
 */
package dispatch;

import io.adjoe.protection.ProtectionCallback;
import io.adjoe.protection.ProtectionCallbackHolder;

import tasks.Consumer;
import tasks.Lifecycle;

import telemetry.CallbackWrapper;
import telemetry.ResultListener;

/**
 * Hands a task's failure to its callback on the target thread: kind 10 to a network result
 * listener, kind 11 to a protection callback.
 */
public final class ErrorTask implements Runnable {
    public final Object callback;
    public final Exception error;
    public final int kind;

    public ErrorTask(Object callback, Exception error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The callback object must match the kind's expected type, or the cast throws
        // ClassCastException.
        if (kind == 10) {
            ResultListener listener = ((CallbackWrapper) callback).listener;
            if (listener != null) {
                listener.onError(error);
            }
        } else {
            Lifecycle lifecycle = ((Consumer) callback).lifecycle;
            if (lifecycle != null) {
                ProtectionCallback protectionCallback = ((ProtectionCallbackHolder) lifecycle).callback;
                if (protectionCallback != null) {
                    protectionCallback.onError(error);
                }
            }
        }
    }
}
