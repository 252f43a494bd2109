/*
 * Singleton Runnable whose run only writes a fixed info message under the "AdWaterfall" tag, with
 * no other effect.
 */
package ads.waterfall;

import android.util.Log;

public final class RewardedCreditLogTask implements Runnable {
    public static final RewardedCreditLogTask INSTANCE = new RewardedCreditLogTask();

    @Override // java.lang.Runnable
    public final void run() {
        Log.i("AdWaterfall", "default rewarded_credit_cl called");
    }
}
