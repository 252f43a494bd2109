/*
 * NetworkSetupTask passes this singleton to both Chartboost start calls; onStartCompleted drops
 * the StartError, so a failed start goes unreported.
 */
package ads.waterfall;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

/** Start callback that ignores the result. */
public final class NoOpListener implements StartCallback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onStartCompleted(StartError error) {
    }
}
