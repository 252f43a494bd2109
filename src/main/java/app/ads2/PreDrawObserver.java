package app.ads2;

import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;
import kotlinx.coroutines.Job;

/**
 * Watches an ad view's pre-draw passes while a measurement job runs; released by the tracker.
 */
public final class PreDrawObserver {
    public Job job;
    /**
     * Held weakly so this object does not keep the view tree alive; it may be cleared before
     * release.
     */
    public final WeakReference<ViewTreeObserver> observerRef;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;
    public Object callback;

    public PreDrawObserver(ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener preDrawListener) {
        this.observerRef = new WeakReference<>(observer);
        this.preDrawListener = preDrawListener;
        // Registered at construction; the listener stays until removed from the observer.
        observer.addOnPreDrawListener(preDrawListener);
    }
}
