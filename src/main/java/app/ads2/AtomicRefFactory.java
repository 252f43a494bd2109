/*
 * Supplies a fresh, empty AtomicReference on every call, so each caller gets its own holder
 * instead of a shared one.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Has no state, so the single INSTANCE can be reused wherever this zero-argument factory is
 * needed.
 */
public final class AtomicRefFactory extends Lambda implements Function0 {
    public static final AtomicRefFactory INSTANCE = new AtomicRefFactory();

    @Override
    public Object invoke() {
        return new AtomicReference<>(null);
    }

    public AtomicRefFactory() {
        super(0);
    }
}
