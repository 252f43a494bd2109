/*
 * Shared no-argument lambda whose invoke returns SharedComponent.INSTANCE instead of creating an
 * object.
 */
package app.ads2;

public final class SingletonProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public SingletonProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SharedComponent.INSTANCE;
    }
}
