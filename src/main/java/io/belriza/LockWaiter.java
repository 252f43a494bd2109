/*
 * Proxy callback whose invoke blocks the calling thread on the given object's monitor until
 * another thread notifies it, then returns null.
 */
package io.belriza;

public final class LockWaiter implements IntegrationManager.ProxyCallback {
    public final Object lock;

    public LockWaiter(Object obj) {
        this.lock = obj;
    }

    @Override
    public final Object invoke(Object[] args) throws InterruptedException {
        Object obj = this.lock;
        synchronized (obj) {
            obj.wait();
            return null;
        }
    }
}
