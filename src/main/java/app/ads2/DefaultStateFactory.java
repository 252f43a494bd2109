package app.ads2;

import app.functions.Function0;
import checks.Lambda;

/**
 * Stateless shared factory; each call returns a fresh DefaultState.
 */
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
