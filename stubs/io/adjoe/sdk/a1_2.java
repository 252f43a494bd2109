// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.content.Context;
import android.widget.Toast;

/** The reward toast. */
public class a1_2 {
    public static void c(Context context, String packageName, long amount, String text, String color) {
        Toast.makeText(context, text != null ? text : String.valueOf(amount), Toast.LENGTH_SHORT).show();
    }
}
