package io.belriza;

/** Answers notify() on a proxy by notifying its base object. */
public final class ObjectNotifyHandler implements IntegrationManager.ProxyCallback {
    public final Object base;

    public ObjectNotifyHandler(Object base) {
        this.base = base;
    }

    @Override
    public Object invoke(Object[] args) {
        synchronized (base) {
            // notify needs the base's monitor, or it throws IllegalMonitorStateException.
            base.notify();
        }
        // notify returns void, so the proxy's caller ignores this.
        return null;
    }
}
