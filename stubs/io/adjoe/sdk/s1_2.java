// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Notification setup. */
public class s1_2 {
    /** Creates the "playtime_default" channel the reward notifications use. */
    public static void b(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && android.os.Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("playtime_default", "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
