// Stand-in for adjoe's io.adjoe.sdk.Adjoe (offerwall SDK, not served here): init reports finished on
// the main looper; the offerwall intent opens an empty activity, which reports opened and closed.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Adjoe {
    private static boolean initialized;
    static AdjoeOfferwallListener offerwallListener;

    public static void init(Context context, String sdkHash, AdjoeInitialisationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(listener::onInitialisationFinished);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setOfferwallListener(AdjoeOfferwallListener listener) {
        offerwallListener = listener;
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeException {
        if (!initialized) throw new AdjoeException("adjoe is not initialized");
        return new Intent(context, AdjoeActivity.class);
    }
}
