/*
 * Turns a button's action key into a view intent and starts it from the given activity, logging a
 * warning instead of failing when no installed app can open it.
 */
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens the link a button's action names, if it has one. */
public final class ActionLauncher {
    public static void launch(Activity activity, String actionKey) {
        // A null activity or a null or empty key returns before any intent is built.
        if (activity == null || TextUtils.isEmpty(actionKey)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionKey)));
        } catch (ActivityNotFoundException e) {
            // WARN passes Logger2's gate even with logging switched off, so this line always
            // reaches the log.
            Logger2.log(android.util.Log.WARN, "Tapjoy", "No activity for " + actionKey);
        }
    }
}
