/*
 * Shared one-argument function that builds a ViewModel from nine fields of an AdSession;
 * ImpressionComponentImpl uses it as its view part factory, and a null session makes
 * checkNotNullParameter throw.
 */
package app.ads2;

public final class ViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ViewModelFactory instance = new ViewModelFactory();

    @Override
    public Object invoke(Object obj) {
        AdSession dependency = (AdSession) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dependency, "impressionDependency");
        return new ViewModel(dependency.adUnit, dependency.renderer, dependency.identity, dependency.clock, dependency.logger, dependency.settings, dependency.measurement, dependency.scheduler, dependency.impressionCallback);
    }

    public ViewModelFactory() {
        super(1);
    }
}
