/*
 * Handle that removes one listener, by integer key, from its ListenerRegistry when unsubscribed.
 * It locks the registry's monitor so the removal is serialized with other code that synchronizes
 * on the same registry.
 */
package io.belriza;

public final class IndexedSubscription implements Subscription {
    public final ListenerRegistry owner;
    public final int key;

    public IndexedSubscription(ListenerRegistry owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void unsubscribe() {
        synchronized (owner) {
            // Boxing makes sure the Object overload of remove is used with the key.
            owner.listeners.remove(Integer.valueOf(key));
        }
    }
}
