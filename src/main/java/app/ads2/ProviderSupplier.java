/*
 * Defers to the wrapped ServiceProvider and returns its logger afresh on each invoke, as a
 * zero-argument Kotlin function.
 */
package app.ads2;

public final class ProviderSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ServiceProvider provider;

    @Override
    public Object invoke() {
        return provider.getLogger();
    }

    public ProviderSupplier(ServiceProvider serviceProvider) {
        super(0);
        this.provider = serviceProvider;
    }
}
