/*
 * Shared two-argument function that builds a RenderModelImpl from an AdSession's fields and a view
 * group; ImpressionComponentImpl uses it as its render model part factory.
 */
package app.ads2;

import android.view.ViewGroup;

public final class RenderModelImplFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RenderModelImplFactory instance = new RenderModelImplFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        AdSession dependency = (AdSession) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependency, "impressionDependency");
        // Only the session is null-checked; the view group is passed through as given.
        return new RenderModelImpl(dependency.deviceInfo, dependency.sessionFactory, dependency.networkClient, viewGroup, dependency.impressionCallback, dependency.viewTracker, dependency.measurement);
    }

    public RenderModelImplFactory() {
        super(2);
    }
}
