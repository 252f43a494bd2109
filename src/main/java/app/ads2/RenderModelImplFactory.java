package app.ads2;

import android.view.ViewGroup;

/**
 * Two-argument factory; the caller's ViewGroup is passed into the new RenderModelImpl alongside
 * the dependency's device, session, network, tracking and measurement parts.
 */
public final class RenderModelImplFactory extends jc.j_2 implements ic.p_2 {
    public static final RenderModelImplFactory instance = new RenderModelImplFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        ImpressionDependency dependency = (ImpressionDependency) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        jc.i_2.j(dependency, "impressionDependency");
        return new RenderModelImpl(dependency.deviceInfo, dependency.sessionFactory, dependency.networkClient, viewGroup, dependency.impressionCallback, dependency.viewTracker, dependency.measurement);
    }

    public RenderModelImplFactory() {
        super(2);
    }
}
