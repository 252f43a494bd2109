/*
 * A stateless proxy callback that ignores its arguments and returns the same fixed string on every
 * call.
 */
package io.belriza;

public final class ConstantValueHandler implements IntegrationManager.ProxyCallback {
    public static final ConstantValueHandler INSTANCE = new ConstantValueHandler();

    @Override
    public final Object invoke(Object[] objArr) {
        return "belriza";
    }
}
