package app.ads2;

/**
 * Supplier with no arguments that hands out the shared SdkCore instance.
 */
public final class SharedInstanceSupplier extends jc.j_2 implements ic.a_2 {
    public static final SharedInstanceSupplier instance = new SharedInstanceSupplier();

    @Override
    public Object invoke() {
        return SdkCore.instance;
    }

    public SharedInstanceSupplier() {
        super(0);
    }
}
