package app.ads2;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Five-argument factory that builds a SurfaceAdView using the owner module's player provider and
 * event callback.
 */
public final class ViewFactory extends jc.j_2 implements ic.s_2 {
    public ViewFactory(ViewModule module) {
        // 5 is the arity passed to the base class and matches the five parameters of h.
        super(5);
        this.owner = module;
    }

    public final ViewModule owner;

    @Override
    public Object h(Object contextArg, Object surfaceArg, Object configArg, Object schedulerArg, Object requestArg) {
        Context cxt = (Context) contextArg;
        SurfaceView s = (SurfaceView) surfaceArg;
        // The config is the only argument not null-checked, so it may be null.
        ViewConfig p = (ViewConfig) configArg;
        Scheduler h = (Scheduler) schedulerArg;
        SessionRequest sessionRequest = (SessionRequest) requestArg;
        jc.i_2.j(cxt, "cxt");
        jc.i_2.j(s, "s");
        jc.i_2.j(h, "h");
        // The session request is checked for null but not passed to the view.
        jc.i_2.j(sessionRequest, "<anonymous parameter 4>");
        return new SurfaceAdView(cxt, null, (PlayerProvider) this.owner.playerProvider.getValue(), s, p, h, (ic.q_2) this.owner.eventCallback.getValue(), 2);
    }
}
