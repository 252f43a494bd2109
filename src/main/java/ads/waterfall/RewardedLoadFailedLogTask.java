/*
 * Singleton Runnable whose run only writes a fixed info message under the "AdWaterfall" tag and
 * changes no state.
 */
package ads.waterfall;

import android.util.Log;

public final class RewardedLoadFailedLogTask implements Runnable {
    public static final RewardedLoadFailedLogTask INSTANCE = new RewardedLoadFailedLogTask();

    @Override // java.lang.Runnable
    public final void run() {
        Log.i("AdWaterfall", "default rewarded_ad_load_failed_cl called");
    }
}
