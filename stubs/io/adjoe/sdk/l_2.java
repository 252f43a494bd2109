// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.app.NotificationManager;
import android.content.Context;

/** Device checks. */
public class l_2 {
    /** Whether the app may post notifications. */
    public static boolean Q(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}
