/*
 * Zero-argument function that, on each call, reads the component's context and wraps its
 * PackageManager in a new PackageManagerWrapper.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageManagerProvider extends Lambda implements Function0 {
    public final AndroidComponent component;

    public PackageManagerProvider(AndroidComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        Context context = this.component.getContext();
        PackageManager packageManager = context.getPackageManager();
        // A null package manager fails here with a named check instead of being wrapped.
        Intrinsics.checkNotNullExpressionValue(packageManager, "androidComponent.context.packageManager");
        return new PackageManagerWrapper(packageManager);
    }
}
