package io.belriza;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class BelriZaSdkImpl$1 implements LifecycleEventObserver {
    public final BelriZaOwner val$storage;
    public final Lifecycle val$lifecycle;

    public BelriZaSdkImpl$1(BelriZaOwner storage, Lifecycle lifecycle) {
        this.val$storage = storage;
        this.val$lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the first resume is handled, because the observer removes itself before running the
        // callbacks.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.val$lifecycle.removeObserver(this);
            this.val$storage.lifecycleListener.onResume();
            this.val$storage.eventQueue.resume();
        }
    }
}
