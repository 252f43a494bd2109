/*
 * Lambda applied to a Presence while loading an ad; it hands PresenceDispatch.runIfPresent both a
 * LoadAdCallback and a SessionUpdateAction, built from one controller and listener.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadAdAction2 extends Lambda implements Function1 {
    public final SessionEvent controller;
    public final SessionStore listener;

    public LoadAdAction2(SessionEvent controller, SessionStore listener) {
        super(1);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        Presence target = (Presence) obj;
        Intrinsics.checkNotNullParameter(target, "$this$loadAd");
        // A fresh pair of actions is created on every call, and runIfPresent decides which one
        // runs.
        PresenceDispatch.runIfPresent(target, new LoadAdCallback(this.controller, this.listener), new SessionUpdateAction(this.listener, this.controller));
        return Unit.INSTANCE;
    }
}
