/*
 * ProxyCallback that ignores its arguments and returns "proxied " followed by the target's string
 * form, for example "proxied null" for a null target.
 */
package io.belriza;

public final class ProxyHandler implements IntegrationManager.ProxyCallback {
    public final Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override // io.belriza.IntegrationManager.ProxyCallback
    public final Object invoke(Object[] dataArgument) {
        return "proxied " + this.target;
    }
}
