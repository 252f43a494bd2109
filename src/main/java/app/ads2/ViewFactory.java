/*
 * Five-argument lambda that builds a SurfaceAdView from a Context, SurfaceView, ViewConfig,
 * Scheduler and SessionRequest. It takes the player provider and the event callback from its
 * owning ViewModule. Its argument order matches the view-factory function type that
 * ServiceProvider.getViewFactory returns.
 */
package app.ads2;

import android.content.Context;
import android.view.SurfaceView;

public final class ViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public ViewFactory(ViewModule module) {
        super(5);
        this.owner = module;
    }

    public final ViewModule owner;

    @Override
    public Object invoke(Object contextArg, Object surfaceArg, Object configArg, Object schedulerArg, Object requestArg) {
        // The casts throw ClassCastException if arguments arrive in another order or with other
        // types.
        Context cxt = (Context) contextArg;
        SurfaceView s = (SurfaceView) surfaceArg;
        ViewConfig p = (ViewConfig) configArg;
        Scheduler h = (Scheduler) schedulerArg;
        SessionRequest sessionRequest = (SessionRequest) requestArg;
        // The ViewConfig is the only argument without a null check, so it may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cxt, "cxt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "s");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(h, "h");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionRequest, "<anonymous parameter 4>");
        // getValue() reads the player provider and callback from the module's holders on each
        // call.
        return new SurfaceAdView(cxt, null, (PlayerProvider) this.owner.playerProvider.getValue(), s, p, h, (kotlin.jvm.functions.Function3) this.owner.eventCallback.getValue(), 2);
    }
}
