package ads.waterfall;

import callbacks.InitCallback;
import results.InitResult;

/** Start callback that ignores the result. */
public final class NoOpListener implements InitCallback {
    /**
     * The callback keeps no state, so one shared instance serves every caller.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(InitResult event) {
    }
}
