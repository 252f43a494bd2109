/*
 * Shared no-argument lambda that builds a new ComponentFactory, passing null, on each invoke.
 */
package app.ads2;

public final class FactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ComponentFactory(null);
    }
}
