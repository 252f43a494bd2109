/*
 * Tracks the lifecycle state of every activity and, on resume and pause, drives the SDK's intent
 * handling, log publishing, time tracking and per-activity subscribers. State updates happen under
 * the object's lock. SDK work runs outside that lock and is skipped whenever
 * Latin1Validator.getSdk() returns null.
 */
package io.belriza;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.ads2.CallbackAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public enum ActivityState {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED
    }

    /**
     * Weak keys let an activity that was never reported destroyed drop out once it is garbage
     * collected; onActivityDestroyed removes entries explicitly otherwise.
     */
    public final Map<Activity, ActivityState> activityStates = new WeakHashMap<Activity, ActivityState>();

    /**
     * Set on each resume and not cleared on pause, so it can still point at a paused activity
     * until another activity resumes or this one is collected.
     */
    public WeakReference<Activity> resumedActivity = null;

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStates.put(activity, ActivityState.CREATED);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        activityStates.put(activity, ActivityState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            activityStates.put(activity, ActivityState.RESUMED);
            resumedActivity = new WeakReference<Activity>(activity);
        }

        Sdk sdk = Latin1Validator.getSdk();
        if (sdk != null) {
            Intent intent = activity.getIntent();
            // The launching intent is handled off the callback thread, and CallbackAdapter
            // receives the outcome.
            sdk.runAsync(
                    () -> sdk.handleIntent(intent, true),
                    new CallbackAdapter(sdk)
            );
            sdk.periodicLogsPublisher.start();
            for (ReflectiveSubscriber subscriber : sdk.subscribers) {
                // Classes must match exactly, so a subscriber registered for a superclass is not
                // started for a subclass activity.
                if (activity.getClass().equals(subscriber.activityClass)) {
                    subscriber.start();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (this) {
            activityStates.put(activity, ActivityState.PAUSED);
        }

        Sdk sdk = Latin1Validator.getSdk();
        if (sdk != null) {
            // On pause the event queue is halted and pending logs are flushed before the publisher
            // is rescheduled and time tracking stops.
            sdk.eventQueue.pause();
            PeriodicLogsPublisher publisher = sdk.periodicLogsPublisher;
            publisher.logger.getLogger().debug("PeriodicLogsPublisher: initiating pause");
            publisher.logger.flush();
            publisher.runGeneration.set(1);
            publisher.schedule(1000L);
            sdk.timeTracker.stop();
            // Stop the running impressions that belong to the paused activity
            for (ReflectiveSubscriber subscriber : sdk.subscribers) {
                // Only subscribers in state 2 for this exact activity class move to state 3. Their
                // elapsed time is the wall-clock span since startTime, and they are persisted
                // through the application context, which outlives the activity.
                if (subscriber.state == 2 && activity.getClass().equals(subscriber.activityClass)) {
                    subscriber.state = 3;
                    subscriber.elapsedTime = System.currentTimeMillis() - subscriber.startTime;
                    subscriber.persist(activity.getApplication());
                }
            }
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        activityStates.put(activity, ActivityState.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activityStates.remove(activity);
    }
}
