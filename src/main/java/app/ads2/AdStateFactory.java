/*
 * Holds one shared four-argument function that casts its untyped arguments and builds an AdState
 * from a player listener, state params, a coroutine dispatcher and settings.
 */
package app.ads2;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AdStateFactory extends Lambda implements Function4 {
    public static final AdStateFactory INSTANCE = new AdStateFactory();

    @Override
    public Object invoke(Object playerListener, Object adStateParams, Object dispatcher, Object adSettings) {
        PlayerListener va = (PlayerListener) playerListener;
        AdState.AdStateParams l = (AdState.AdStateParams) adStateParams;
        CoroutineDispatcher d = (CoroutineDispatcher) dispatcher;
        AdSettings settings = (AdSettings) adSettings;
        // Settings is cast but never null-checked, so a null AdSettings reaches AdState. A wrong
        // argument type fails earlier, at the casts.
        Intrinsics.checkNotNullParameter(va, "va");
        Intrinsics.checkNotNullParameter(l, "l");
        Intrinsics.checkNotNullParameter(d, "d");
        // AdState takes settings before the dispatcher, the reverse of the order invoke receives
        // them in.
        return new AdState(va, l, settings, d);
    }

    public AdStateFactory() {
        // 4 matches the number of arguments invoke takes.
        super(4);
    }
}
