// Stands in for com.google.firebase.events.EventHandler of Firebase components (not served here).
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
