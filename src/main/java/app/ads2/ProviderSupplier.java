package app.ads2;

/**
 * Lazily returns the provider's logger each time it is invoked.
 */
public final class ProviderSupplier extends jc.j_2 implements ic.a_2 {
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
