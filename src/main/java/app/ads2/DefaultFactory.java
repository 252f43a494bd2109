/*
 * Factory that returns a brand-new DefaultHolder on every invoke; its one stateless INSTANCE can
 * be shared freely.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactory extends Lambda implements Function0 {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @Override
    public Object invoke() {
        return new DefaultHolder();
    }

    public DefaultFactory() {
        super(0);
    }
}
