// Stands in for com.google.firebase.events.Event of Firebase components (not served here).
package com.google.firebase.events;

public class Event<T> {
}
