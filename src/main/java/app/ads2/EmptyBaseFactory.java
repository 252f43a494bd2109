/*
 * Shared zero-argument function that returns a new EmptyBase on each invoke, so every caller of
 * the supplier gets its own instance.
 */
package app.ads2;

public final class EmptyBaseFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyBaseFactory instance = new EmptyBaseFactory();

    @Override
    public Object invoke() {
        return new EmptyBase();
    }

    public EmptyBaseFactory() {
        super(0);
    }
}
