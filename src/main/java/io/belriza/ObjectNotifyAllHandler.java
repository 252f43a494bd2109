package io.belriza;

/** Answers notifyAll() on a proxy by notifying every waiter on its base object. */
public final class ObjectNotifyAllHandler implements IntegrationManager.ProxyCallback {
    public final Object base;

    public ObjectNotifyAllHandler(Object base) {
        this.base = base;
    }

    @Override
    public Object invoke(Object[] args) {
        synchronized (base) {
            // notifyAll needs the base's monitor, or it throws IllegalMonitorStateException.
            base.notifyAll();
        }
        // notifyAll returns void, so the proxy's caller ignores this.
        return null;
    }
}
