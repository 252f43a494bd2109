/*
 * Proxy callback that ignores its arguments and returns the boxed hashCode of the wrapped value.
 */
package io.belriza;

public final class HashCodeProvider implements IntegrationManager.ProxyCallback {
    public final Object value;

    public HashCodeProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object[] args) {
        return value.hashCode();
    }
}
