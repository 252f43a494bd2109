package io.belriza;

import android.content.Context;
import android.content.SharedPreferences;

import io.belriza.core.SdkContext;

/**
 * Follows one ad SDK's full-screen activity as ActivityTracker reports it: while the activity is
 * resumed an impression runs (state 2); when it pauses (state 3) the impression and its time are
 * kept in preferences and then tracked. An impression kept by a process that ended before
 * tracking it is tracked when the subscriber is made on the next start.
 */
public final class ReflectiveSubscriber {
    public final SdkContext context;
    public final Class<?> activityClass;
    public final String network;
    public final Sdk sdk;
    /**
     * This is volatile because it is written on the activity's callbacks and read from other
     * threads.
     */
    public volatile int state = 1;
    public long startTime;
    public long elapsedTime;

    public ReflectiveSubscriber(SdkContext context, Class<?> activityClass, String network, Sdk sdk) {
        this.context = context;
        this.activityClass = activityClass;
        this.network = network;
        this.sdk = sdk;
        // On construction, an impression that an earlier process kept but never tracked is picked
        // up in the background.
        sdk.runAsync(() -> new PrefsImpressionClearer(this, sdk).invoke(prefs(context.context)),
                e -> sdk.logger.error("Could not restore an impression", e));
    }

    private SharedPreferences prefs(Context context) {
        // Each network has its own preferences file, so impressions of different networks never
        // overwrite each other.
        return context.getSharedPreferences("belriza-impression-" + network, Context.MODE_PRIVATE);
    }

    /** The activity was resumed: an impression starts. */
    public void start() {
        // This is wall-clock time in milliseconds.
        startTime = System.currentTimeMillis();
        state = 2;
    }

    /** Keeps the stopped impression, then tracks it and clears what was kept. */
    public void persist(Context context) {
        SharedPreferences prefs = prefs(context);
        // commit writes to disk before returning, so the impression survives if the process dies
        // before it is tracked.
        prefs.edit().putBoolean("impressionActive", true).putLong("elapsedTime", elapsedTime).commit();
        // Tracking then happens in the background; a rejected task is only logged.
        sdk.runAsync(() -> new PrefsImpressionClearer(this, sdk).invoke(prefs),
                e -> sdk.logger.error("Could not track an impression", e));
    }

    /** Tracks a full-screen impression of this network, its time on screen as the value. */
    public void restoreImpression(Sdk sdk, long elapsedTime) {
        // The network is sent both as the ad SDK name and as the ad network. The placement is the
        // activity's simple class name, and the time on screen goes in CUSTOM_1 as a decimal
        // string.
        sdk.track("fullscreen", network, network, activityClass.getSimpleName(), null, null, null,
                null, null, java.util.Collections.singletonMap(ParameterKey.CUSTOM_1, String.valueOf(elapsedTime)));
    }
}
