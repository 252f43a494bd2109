// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.content.Context;

/** Partner app lookup. */
public class t_2 {
    public static a2_2 q(Context context, String packageName) {
        return new a2_2(packageName);
    }
}
