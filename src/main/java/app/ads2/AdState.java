package app.ads2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The state of one ad as AdStateFactory makes it: the player listener it reports to, its
 * parameters and settings, and the dispatcher its work runs on.
 */
public final class AdState {
    public final PlayerListener listener;
    public final AdStateParams params;
    public final AdSettings settings;
    public final CoroutineDispatcher dispatcher;

    /**
     * References are stored as given with no null checks. The fields are final, so another
     * listener or dispatcher needs a new AdState.
     */
    public AdState(PlayerListener listener, AdStateParams params, AdSettings settings, CoroutineDispatcher dispatcher) {
        this.listener = listener;
        this.params = params;
        this.settings = settings;
        this.dispatcher = dispatcher;
    }

    /** The parameters an ad state is made with. */
    public interface AdStateParams {}
}
