package app.ads2;

import callbacks.Callback;

public final class PresenceDispatch {
    public static final String TAG = AdLogger.class.getSimpleName();

    /**
     * Calls onCreate only when the component holds a callback; a null callback routes to
     * onFallback instead, so exactly one runs.
     */
    public static final void runIfPresent(
            Presence lazyComponents,
            ic.l_2<? super Presence, xb.j_2> onFallback,
            ic.p_2<? super Presence, ? super Callback, xb.j_2> onCreate
    ) {
        Callback callback = lazyComponents.callback;
        if (callback == null) {
            onFallback.invoke(lazyComponents);
        } else {
            onCreate.invoke(lazyComponents, callback);
        }
    }
}
