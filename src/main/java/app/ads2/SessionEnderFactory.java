/*
 * Shared one-argument function that builds a SessionEnder from eight fields of an AdSession;
 * ImpressionComponentImpl uses it as its data part factory.
 */
package app.ads2;

public final class SessionEnderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SessionEnderFactory instance = new SessionEnderFactory();

    @Override
    public Object invoke(Object obj) {
        AdSession dependency = (AdSession) obj;
        // A null session makes checkNotNullParameter throw before any field is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependency, "impressionDependency");
        return new SessionEnder(dependency.adUnit, dependency.sessionRequest, dependency.adType, dependency.impressionCallback, dependency.viewTracker, dependency.deviceInfo, dependency.networkClient, dependency.scheduler);
    }

    public SessionEnderFactory() {
        super(1);
    }
}
