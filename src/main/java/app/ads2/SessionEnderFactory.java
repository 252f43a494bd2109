package app.ads2;

/**
 * Builds a SessionEnder from the session request, ad type, callback, view tracker, device info,
 * network client and scheduler.
 */
public final class SessionEnderFactory extends jc.j_2 implements ic.l_2 {
    public static final SessionEnderFactory instance = new SessionEnderFactory();

    @Override
    public Object invoke(Object obj) {
        ImpressionDependency dependency = (ImpressionDependency) obj;
        jc.i_2.j(dependency, "impressionDependency");
        return new SessionEnder(dependency.adUnit, dependency.sessionRequest, dependency.adType, dependency.impressionCallback, dependency.viewTracker, dependency.deviceInfo, dependency.networkClient, dependency.scheduler);
    }

    public SessionEnderFactory() {
        super(1);
    }
}
