package io.belriza;

import android.app.Application;

/**
 * Registers the SDK's activity tracker on the application; the SDK's content provider does this
 * once, at process start.
 */
public final class SdkInitializer {
    /**
     * Calling this twice registers the tracker twice, and each lifecycle callback then reaches it
     * twice.
     */
    public void initialize(Application application, ActivityTracker tracker) {
        application.registerActivityLifecycleCallbacks(tracker);
    }
}
