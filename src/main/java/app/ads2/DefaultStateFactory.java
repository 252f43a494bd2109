/*
 * No-argument function that returns a new DefaultState on every call. Its shared INSTANCE holds no
 * state of its own.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateFactory extends Lambda implements Function0 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultState();
    }
}
