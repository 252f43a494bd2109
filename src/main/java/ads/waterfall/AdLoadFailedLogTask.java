/*
 * Singleton Runnable whose run only writes a fixed info message under the "AdWaterfall" tag and
 * does nothing else.
 */
package ads.waterfall;

import android.util.Log;

public final class AdLoadFailedLogTask implements Runnable {
    public static final AdLoadFailedLogTask INSTANCE = new AdLoadFailedLogTask();

    @Override // java.lang.Runnable
    public final void run() {
        Log.i("AdWaterfall", "default ad_load_failed_cl called");
    }
}
