package app.ads2;

import android.content.pm.PackageManager;

/**
 * The package manager as the ad graph hands it out (PackageManagerProvider).
 */
public final class PackageManagerWrapper {
    /**
     * Held as given; the wrapper adds nothing of its own.
     */
    public final PackageManager packageManager;

    public PackageManagerWrapper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
