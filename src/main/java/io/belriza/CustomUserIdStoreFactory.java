/*
 * Zero-argument function object, shared through the static instance, that builds a new
 * CustomUserIdStore each time invoke runs; the lazy holder calls it only once.
 */
package io.belriza;


public final class CustomUserIdStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CustomUserIdStoreFactory instance = new CustomUserIdStoreFactory();

    public CustomUserIdStoreFactory() {
        // Declares an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final CustomUserIdStore invoke() {
        return new CustomUserIdStore();
    }
}
