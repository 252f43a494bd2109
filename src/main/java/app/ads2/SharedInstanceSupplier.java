/*
 * Returns SdkCore.instance, read at call time, through one shared zero-argument Kotlin function.
 */
package app.ads2;

public final class SharedInstanceSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SharedInstanceSupplier instance = new SharedInstanceSupplier();

    @Override
    public Object invoke() {
        return SdkCore.instance;
    }

    public SharedInstanceSupplier() {
        super(0);
    }
}
