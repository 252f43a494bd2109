/*
 * Routes a Presence to one of two callbacks depending on whether it currently holds a callback.
 */
package app.ads2;

import callbacks.Callback;

public final class PresenceDispatch {
    public static final String TAG = "AdLogger";

    public static final void runIfPresent(
            Presence lazyComponents,
            kotlin.jvm.functions.Function1<? super Presence, kotlin.Unit> onFallback,
            kotlin.jvm.functions.Function2<? super Presence, ? super Callback, kotlin.Unit> onCreate
    ) {
        // The callback is read once into a local, so the null check and the value passed to
        // onCreate are the same even if the field changes meanwhile; onFallback gets only the
        // Presence.
        Callback callback = lazyComponents.callback;
        if (callback == null) {
            onFallback.invoke(lazyComponents);
        } else {
            onCreate.invoke(lazyComponents, callback);
        }
    }
}
