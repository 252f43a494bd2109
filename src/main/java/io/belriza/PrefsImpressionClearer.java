/*
 * Reads a saved impression from SharedPreferences, restores it into the subscriber if it was still
 * running, then empties those preferences.
 */
package io.belriza;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

public final class PrefsImpressionClearer implements Function1 {
    public final ReflectiveSubscriber subscriber;
    public final Sdk sdk;

    public PrefsImpressionClearer(ReflectiveSubscriber subscriber, Sdk sdk) {
        this.subscriber = subscriber;
        this.sdk = sdk;
    }

    @Override
    public Object invoke(Object param) {
        ReflectiveSubscriber subscriber = this.subscriber;
        Sdk sdk = this.sdk;
        SharedPreferences prefs = (SharedPreferences) param;
        // Resume an impression that was still running when its state was saved
        if (prefs.getBoolean("impressionActive", false)) {
            subscriber.restoreImpression(sdk, prefs.getLong("elapsedTime", 0L));
        }
        // Clearing every key afterwards means a saved impression is restored at most once; a
        // missing elapsedTime restores with 0.
        prefs.edit().clear().apply();
        return null;
    }
}
