/*
 * One-argument function over a Presence receiver that hands runIfPresent the captured view model
 * and request wrapped in two actions, one for the present case and one for the absent case.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadAdAction extends Lambda implements Function1 {
    public final AdViewModel viewModel;
    public final AdRequest adRequest;

    public LoadAdAction(AdViewModel viewModel, AdRequest adRequest) {
        super(1);
        this.viewModel = viewModel;
        this.adRequest = adRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Presence loadTarget = (Presence) obj;
        Intrinsics.checkNotNullParameter(loadTarget, "$this$loadAd");
        // Both action objects are built on every call, before runIfPresent is entered.
        PresenceDispatch.runIfPresent(loadTarget, new LoadAdOnPresent(this.viewModel, this.adRequest), new LoadAdOnAbsent(this.viewModel, this.adRequest));
        return Unit.INSTANCE;
    }
}
