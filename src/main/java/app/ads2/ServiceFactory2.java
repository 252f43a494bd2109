/*
 * Stateless no-argument function shared through INSTANCE. Each invoke builds a new object, so
 * callers never share one SDK instance through it.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a fresh BelriZaSdk2 on each call.
 */
public final class ServiceFactory2 extends Lambda implements Function0 {
    public static final ServiceFactory2 INSTANCE = new ServiceFactory2();

    public ServiceFactory2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BelriZaSdk2();
    }
}
