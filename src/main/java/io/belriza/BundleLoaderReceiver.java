/*
 * Caches bundle settings read from the private preferences file applike-bundleloader. The
 * constructor loads them once, and each received broadcast reloads them, so the fields follow
 * whatever was last written to that file. Each load replaces every field at once and falls back to
 * defaults for absent keys. The ready flag is kept apart from this and only changes through
 * setReady.
 */
package io.belriza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import io.belriza.core.SharedPrefsKt;

public final class BundleLoaderReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    private final Logger logger;

    private String experiment;

    private String currentPath;
    private String currentHash;

    /**
     * -1 means no version has been loaded yet; loadBundle also falls back to -1 when the stored
     * key is absent.
     */
    private int version = -1;

    public int getVersion() {
        return version;
    }

    private int appVersion;

    private int testGroup;

    private boolean ready = false;

    public final boolean isReady() {
        return this.ready;
    }

    public final void setReady(boolean val) {
        this.ready = val;
    }


    /**
     * withPrefs hands the opened preferences to the callback, which copies every key into the
     * fields and logs the loaded version. Earlier values are overwritten even when a key is
     * missing: strings become null and app version and test group become 0.
     */
    private void loadBundle(Context context) {
        SharedPrefsKt.withPrefs(context, "applike-bundleloader", Context.MODE_PRIVATE, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                SharedPreferences prefs = (SharedPreferences) o;
                BundleLoaderReceiver.this.experiment = prefs.getString("experiment", (String) null);
                BundleLoaderReceiver.this.currentPath = prefs.getString("current_path", (String) null);
                BundleLoaderReceiver.this.currentHash = prefs.getString("current_hash", (String) null);
                BundleLoaderReceiver.this.version = prefs.getInt("version", -1);
                BundleLoaderReceiver.this.appVersion = prefs.getInt("app_version", 0);
                BundleLoaderReceiver.this.testGroup = prefs.getInt("test_group", 0);
                Logger log = BundleLoaderReceiver.this.logger;
                int bundleVersion = BundleLoaderReceiver.this.version;
                log.debug("Loaded bundle version", new MessageBuilder().with("bundleVersion", bundleVersion));
                return null;
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.loadBundle(context);
    }

    public BundleLoaderReceiver(Context context, Logger logger) {
        this.logger = logger;
        this.loadBundle(context);
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
