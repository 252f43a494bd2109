// Stands in for com.google.firebase.inject.Provider of Firebase components (not served here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
