/*
 * Waits for a lifecycle's first ON_RESUME. It then removes itself, notifies the owner's lifecycle
 * listener and resumes its event queue.
 */
package io.belriza;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class BelriZaFirstResumeObserver implements LifecycleEventObserver {
    public final BelriZaOwner storage;
    public final Lifecycle lifecycle;

    public BelriZaFirstResumeObserver(BelriZaOwner storage, Lifecycle lifecycle) {
        this.storage = storage;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Removing itself first means later resumes of this lifecycle no longer reach it, so
            // the work runs once.
            this.lifecycle.removeObserver(this);
            this.storage.lifecycleListener.onResume();
            this.storage.eventQueue.resume();
        }
    }
}
