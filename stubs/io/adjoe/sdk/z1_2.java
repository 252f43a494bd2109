// Stand-in for the adjoe SDK (io.adjoe.sdk), which is not served: only the members app.rewards.RewardUtils calls.
package io.adjoe.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

/** Icons for the reward notification. */
public class z1_2 {
    /** The icon of an installed app; none here. */
    public static Bitmap a(Context context, String packageName) {
        return null;
    }

    public static Bitmap b(RoundedBitmapDrawable drawable) {
        return drawable.getBitmap();
    }
}
