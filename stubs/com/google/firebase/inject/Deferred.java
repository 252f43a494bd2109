// Stands in for com.google.firebase.inject.Deferred of Firebase components (not served here): only
// its handler interface, which the merged lambda classes implement.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
