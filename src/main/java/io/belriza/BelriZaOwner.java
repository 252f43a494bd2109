/*
 * Runs the SDK's attribution flow on Android. It reads the launching intent, builds preliminary
 * retargeting parameters from it, and gets attribution either from the stored response or through
 * a retried network request. fetchAttribution is the hub: the constructor, getAttribution,
 * getRetargetingParameters, handleIntent and scheduleRetry all go through it, and callers share
 * one attributionFuture guarded by this object's monitor. handleIntent swaps in a new intent,
 * rejects the old parameters and notifies deep-link and retargeting listeners through the callback
 * dispatcher. shutdown removes this instance's registration and stops connectivity tracking before
 * the base shutdown runs.
 */
package io.belriza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import io.belriza.core.ReadOnlyEvent;
import io.belriza.core.ResolvedFuture;
import io.belriza.core.SdkContext;
import io.belriza.core.UuidProvider;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

public class BelriZaOwner extends Sdk {
    /**
     * Builds a RequestSender for a given feature id and environment.
     */
    public interface SessionFactory {
        RequestSender create(
            @NonNull String featureId,
            @NonNull Environment environment
        );
    }

    public final FetchDecider attributionPolicy;
    public final long retryDelayMillis;
    public final ConnectivityListener sessionTracker;
    public final ContextFactory configSource;
    public final long timeoutMillis;

    /**
     * Set in the constructor; shutdown unsubscribes it and then nulls it, so a second shutdown
     * skips the unsubscribe.
     */
    public @Nullable Subscription lifecycleSubscription = null;
    /**
     * Built from the current intent. handleIntent replaces it and rejects the promise it replaced.
     */
    public @Nullable DeepLinkPromise preliminaryParameters;
    /**
     * Created at most once by fetchAttribution and then reused by every later request that needs a
     * new config.
     */
    public @Nullable AsyncFuture configFuture = null;
    /**
     * While this is set and no retry is due, callers that pass no override decision get this same
     * instance.
     */
    public @Nullable AsyncFuture attributionFuture = null;
    /**
     * Zero means no pending failure. isRetryDue treats a nonzero value as a time that must have
     * passed, and fetchAttribution resets it to zero when it starts a retry.
     */
    public long lastFailureTime = 0L;
    public @Nullable UUID installId;
    public @Nullable Intent intent;
    /**
     * Starts true so update-only intents are accepted from the start; handleIntent sets it to true
     * each time it handles an intent.
     */
    public boolean isResumed = true;

    public BelriZaOwner(final BelriZaSdkBuilder builder) {
        super(
            builder.application,
            builder.apiToken,
            builder.trackingId,
            builder.trackingProvider,
            builder.logLevel,
            new EventTimeTracker.SystemTimeSource(),
            builder.settings,
            new HttpRequestSender(builder.apiToken, builder.environment),
            java.util.concurrent.Executors.newCachedThreadPool(),
            new EventTimeTracker(builder.application),
            builder.environment,
            5000L,
            new CallbackDispatcher(),
            builder.integrations,
            new SdkContext(builder.application, builder.settings),
            null
        );

        // The builder's intent wins; otherwise the intent of the activity from
        // BelriZa.getCurrentActivity is used, and intent stays null if there is no such activity.
        if (builder.intent == null) {
            final Activity firstActivity = BelriZa.getCurrentActivity();
            if (firstActivity != null) {
                intent = firstActivity.getIntent();
            }
        } else {
            intent = builder.intent;
        }

        preliminaryParameters = DeepLinkPromise.fromIntent(intent);

        // The composite policy receives the preliminary parameters, so they must be built from the
        // intent before this line.
        attributionPolicy = new CompositeRule(
            new DefaultFetchDecider(),
            new RetargetingAvailability(preliminaryParameters),
            builder.attributionSettings
        );
        sessionTracker = ConnectivityListener.create(builder.application);
        // NetworkReconnectListener is given this owner, and the subscription handle is kept so
        // shutdown can cancel it.
        lifecycleSubscription = sessionTracker.subscribe(new NetworkReconnectListener(this));
        configSource = builder.configSource;
        timeoutMillis = builder.attributionSettings.timeoutMillis;
        retryDelayMillis = builder.retryDelayMillis;

        // The install id is linked to the stored user id in the logger only when a stored user id
        // exists.
        installId = UuidProvider.getInstallId(builder.application);
        final UUID storedUserId = UuidProvider.getStoredUserId(builder.application);
        if (storedUserId != null) {
            logger.associateIds(storedUserId, installId);
        }

        // A stored config that fails to parse is logged and skipped, so construction continues
        // without it.
        TelemetryPayload parsedConfig = null;
        try {
            parsedConfig = TestGroupIdStorage.loadConfig(builder.application);
        } catch (final Throwable e) {
            logger.error("Failed to parse stored SDK config", e);
        }

        // A stored config is tracked, and its single event is handed to the request sender.
        if (parsedConfig != null) {
            logger.trackEvent(parsedConfig);
            requestSender.enqueueAll(java.util.Collections.singletonList(parsedConfig.event));
        }

        // Starts the first fetch. It runs last because fetchAttribution reads attributionPolicy,
        // configSource, intent and the other fields assigned above.
        getAttribution();
    }

    /**
     * If the process is already at least RESUMED, the SDK resumes at once; otherwise a
     * BelriZaFirstResumeObserver is added to wait for that state. Any Throwable is logged instead
     * of thrown.
     */
    public static void checkLifecycle(
            final BelriZaOwner sdk
    ) {
        try {
            final Lifecycle lifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                sdk.lifecycleListener.onResume();
                sdk.eventQueue.resume();
            } else {
                lifecycle.addObserver(new BelriZaFirstResumeObserver(sdk, lifecycle));
            }
        } catch (final Throwable e) {
            sdk.logger.error("Failed to check lifecycle of process", e);
        }
    }

    @Override
    public @NonNull UUID getInstallId() {
        // Reads under the same monitor that updateInstallId writes under.
        synchronized (this) {
            return installId;
        }
    }

    @Override
    public void handleIntent(@Nullable final Intent newIntent, final boolean updateOnly) {

        final Uri schemeUrl;
        final DeepLinkPromise oldParameters;
        final DeepLinkPromise newParameters;
        synchronized (this) {
            // Update-only intents are dropped while isResumed is false; all other intents go on.
            if (updateOnly && !isResumed) {
                return;
            }
            // A handled intent means the app is in front, so later update-only calls are taken.
            isResumed = true;
            // Only a different Intent object counts as new (reference comparison). Passing the
            // same intent again notifies nobody and starts no fetch.
            if (newIntent != null && newIntent != intent) {
                intent = newIntent;
                final Uri data = intent.getData();
                // Only ACTION_VIEW intents yield a deep-link URL. A VIEW intent without data still
                // leaves schemeUrl null.
                if ("android.intent.action.VIEW".equals(intent.getAction())) {
                    schemeUrl = data;
                } else {
                    schemeUrl = null;
                }
                // The parameters are swapped under the lock; the old promise is rejected only
                // after the lock is released.
                oldParameters = preliminaryParameters;
                preliminaryParameters = newParameters = DeepLinkPromise.fromIntent(intent);
            } else {
                schemeUrl = null;
                oldParameters = null;
                newParameters = null;
            }
        }

        if (schemeUrl != null) {
            final DeepLinkData deepLinkData = new DeepLinkDataImpl(schemeUrl);
            final ArrayList deepLinkListenerList;
            // The listeners are copied under their own lock and called outside it, so changes to
            // the listener map during dispatch do not affect this loop.
            synchronized (deepLinkListeners) {
                deepLinkListenerList = new ArrayList<>(deepLinkListeners.listeners.values());
            }
            for (final DeepLinkListener listener : (ArrayList<DeepLinkListener>) deepLinkListenerList) {
                callbackDispatcher.execute(
                    () -> notifyDeepLink(deepLinkData, listener),
                    new DeepLinkSubscriber(this, 1)
                );
            }
        }

        // Rejecting the replaced promise makes anything waiting on the previous intent's
        // parameters finish with an error.
        if (oldParameters != null) {
            oldParameters.reject(new RuntimeException(
                "A new intent was received while processing the attribution, aborted"
            ));
        }

        if (newParameters != null) {
            final ArrayList retargetingListenerList;
            synchronized (retargetingListeners) {
                retargetingListenerList = new ArrayList<>(retargetingListeners.listeners.values());
            }
            for (final PreliminaryRetargetingParametersListener listener
                    : (ArrayList<PreliminaryRetargetingParametersListener>) retargetingListenerList) {
                callbackDispatcher.execute(
                    () -> listener.onPreliminaryRetargetingParameters(newParameters),
                    new RetargetingParamSubscriber(this, 1)
                );
            }

            // NEW_INTENT is passed as an override, so fetchAttribution skips the shared-future
            // fast path and uses this decision instead of asking the policy.
            fetchAttribution(FetchDecision.NEW_INTENT);
        }
    }

    /**
     * Returns the shared attribution future or creates one. If no refresh is asked for and a
     * stored response exists, the result is a ResolvedFuture of that response. Otherwise it is a
     * RetryingTask around an AttributionRequest, and an AttributionRunnable is also queued on the
     * background executor.
     */
    public final @NonNull AsyncFuture fetchAttribution(
            @Nullable FetchDecision overrideDecision
    ) {
        // Checked before any storage access so that repeat callers return quickly.
        if (overrideDecision == null) {
            // Fast path if someone else is already doing a fetch
            synchronized (this) {
                if (attributionFuture != null && !isRetryDue()) {
                    return attributionFuture;
                }
            }
        }

        // The window is loaded before recordSession runs, so the decision sees the state from
        // before this call is recorded.
        final SessionWindow sessionWindow = TestGroupIdStorage.loadSessionWindow(context);
        TestGroupIdStorage.recordSession(context);

        AsyncFuture future = null;
        RetargetingResult stored = null;

        // A stored response that cannot be read is logged and treated as absent, which sends the
        // call down the network path.
        try {
            stored = TestGroupIdStorage.loadResponse(context);
        } catch (final Throwable e) {
            logger.error("Failed to parse stored response data", e);
        }

        final FetchDecision decision;
        synchronized (this) {
            // Checked again because another thread may have set attributionFuture while the cache
            // was read outside the lock. If a retry is due, the failure time and future are
            // cleared and this call makes the new request.
            if (overrideDecision == null && attributionFuture != null) {
                // A request was created while parsing the cache
                if (!isRetryDue()) {
                    return attributionFuture;
                } else {
                    lastFailureTime = 0L;
                    attributionFuture = null;
                    logger.debug("Retrying old failed attribution");
                }
            }

            if (overrideDecision == null) {
                decision = attributionPolicy.decide(sessionWindow);
            } else {
                decision = overrideDecision;
            }

            // On the cached path future stays null, and the branch after the lock picks that up.
            if (!decision.refresh && stored != null) {
                attributionFuture = new ResolvedFuture(stored);
            } else {
                // A new config is requested unless the decision allows reuse and either always
                // reuses or a stored response exists. Example: reuseConfig true, reuseConfigAlways
                // false and stored null give !(true && false) = true, so a config is fetched.
                final boolean requestNewConfig = !(
                    decision.reuseConfig &&
                    (decision.reuseConfigAlways || stored != null)
                );

                final AsyncFuture configFuture;
                if (requestNewConfig) {
                    // Created once and shared by later requests. When no new config is needed, the
                    // request gets a future already resolved to null instead.
                    if (this.configFuture == null) {
                        this.configFuture = submit(configSource.createStorage(context));
                    }
                    configFuture = this.configFuture;
                } else {
                    configFuture = new ResolvedFuture(null);
                }

                // The request delay is 750 ms with no override, or the override's delayMillis
                // otherwise.
                final AttributionRequest attributionRequest = new AttributionRequest(
                        context,
                        intent,
                        getAdvertiserIdInfo(),
                        configFuture,
                        getInstallReferrer(),
                        apiToken,
                        trackingId,
                        requestSender,
                        logger,
                        clock,
                        overrideDecision == null ? 750L : overrideDecision.delayMillis,
                        this
                );

                // The task's future becomes the shared attributionFuture, so callers that come
                // later join this request.
                attributionFuture = future = submit(new RetryingTask(
                        attributionRequest,
                        context,
                        logger,
                        5,
                        RetryPolicies.DEFAULT,
                        "GetAttribution"
                ));
            }
        }

        // future is null only on the cached path, where stored is known to be non-null.
        if (future == null) {
            // Use the stored attribution
            final AttributionResponse cachedAttribution = stored.attributionResponse;

            logger.associateIds(
                cachedAttribution.getUserId(),
                cachedAttribution.getInstallId()
            );
            logger.debug("Using cached attribution");
            // The cached response goes through onAttribution right away, and the already-resolved
            // attributionFuture is returned.
            onAttribution(cachedAttribution);
            return attributionFuture;
        } else {
            final AttributionResponse savedAttribution;
            if (stored == null) {
                savedAttribution = null;
            } else {
                savedAttribution = stored.attributionResponse();
            }

            final FetchDecision finalDecision = decision;
            final AttributionRunnable attributionTask = new AttributionRunnable(
                this,
                future,
                savedAttribution,
                sessionWindow,
                overrideDecision,
                finalDecision
            );
            // If the executor rejects the task, the error is logged as shutdown and the future is
            // still returned to the caller.
            try {
                backgroundExecutor.execute(attributionTask);
            } catch (final RejectedExecutionException e) {
                logger.error("Failed to perform attribution, SDK is shutting down", e);
            }
            return future;
        }
    }

    /**
     * Only a changed install id triggers work. The stored custom user id and Firebase id for the
     * new id are loaded and resent with the reason "installId changed"; an equal id returns early.
     */
    public final void updateInstallId(final RetargetingResult result) {
        final UUID responseInstallId = result.attributionResponse.getInstallId();
        synchronized (this) {
            if (responseInstallId.equals(installId)) {
                // Install id is already updated
                return;
            }
            // Written under the monitor; the stores are read and the ids sent after the monitor is
            // released.
            installId = responseInstallId;
        }

        // Install id changed, cause retracking of custom user id, firebase id
        final CustomUserIdStore customUserStore = CustomUserIdStore.getInstance();
        final String existingCustomUserId = customUserStore.load(
            context,
            responseInstallId
        );
        final AttributionFirebaseStore firebaseStore = AttributionFirebaseStore.instance();
        final String existingFirebaseId = firebaseStore.load(
            context,
            responseInstallId
        );

        if (existingCustomUserId != null) {
            sendCustomUserId(existingCustomUserId, "installId changed");
        }

        if (existingFirebaseId != null) {
            sendFirebaseId(existingFirebaseId, "installId changed");
        }
    }

    /**
     * Resends the stored custom user id and Firebase id with the caller's reason, each only when
     * present. Unlike updateInstallId, these loads take no install id.
     */
    public final void notifyIdentityChanged(
            final String reason
    ) {
        final CustomUserIdStore customUserStore = CustomUserIdStore.getInstance();
        final String existingCustomUserId = customUserStore.load(context);
        if (existingCustomUserId != null) {
            sendCustomUserId(existingCustomUserId, reason);
        }

        final AttributionFirebaseStore firebaseStore = AttributionFirebaseStore.instance();
        final String existingFirebaseId = firebaseStore.load(context);
        if (existingFirebaseId != null) {
            sendFirebaseId(existingFirebaseId, reason);
        }
    }

    public final void scheduleRetry(
        final String featureId,
        final FetchDecision overrideDecision,
        final long delaySeconds
    ) {
        // Runs fetchAttribution with the given decision on the main looper after the delay; for
        // example, 3 seconds becomes a 3000 ms post delay.
        new Handler(context.getMainLooper()).postDelayed(
                () -> fetchAttribution(overrideDecision),
                delaySeconds * 1000L
        );
    }

    @Override
    public void shutdown(
    ) {
        // clearHint stays null only when the registered instance is this one; every other case
        // logs a warning.
        String clearHint;
        synchronized (Latin1Validator.class) {
            final Reference instanceRef = Latin1Validator.instanceRef;
            if (instanceRef == null) {
                clearHint = "Clearing non-existing SDK instance";
            } else {
                // A registration whose referent is gone is cleared; a registration held by another
                // instance is left in place.
                final BelriZaOwner registered = (BelriZaOwner) instanceRef.get();
                if (registered == null) {
                    clearHint = "Clearing non-existing SDK instance";
                    Latin1Validator.instanceRef = null;
                } else if (registered != this) {
                    clearHint = "Not clearing second SDK instance";
                } else {
                    clearHint = null;
                    Latin1Validator.instanceRef = null;
                }
            }
        }

        if (clearHint != null) {
            logger.warn(clearHint);
        }
        // Order: the subscription is cancelled, then connectivity tracking is shut down, then the
        // base class shuts down.
        if (lifecycleSubscription != null) {
            lifecycleSubscription.unsubscribe();
            lifecycleSubscription = null;
        }

        sessionTracker.shutdown();

        super.shutdown();
    }

    @Override
    public @NonNull AsyncFuture getAttribution(
    ) {
        // Wraps the shared attribution future. This method and getRetargetingParameters wait on
        // the same request and differ only in the extractor applied to its result.
        return new TransformingFuture(
            fetchAttribution(null),
            ResultValueExtractor.INSTANCE
        );
    }

    @Override
    public @NonNull PreliminaryRetargetingParameters getPreliminaryRetargetingParameters(
    ) {
        // Returns what the most recently handled intent produced.
        return preliminaryParameters;
    }

    @Override
    public @NonNull AsyncFuture getRetargetingParameters() {
        return new TransformingFuture(
            fetchAttribution(null),
            ValueExtractor.valueExtractor
        );
    }

    @Override
    public void installUncaughtExceptionHandler(
    ) {
        crashReporter.install();
    }

    /**
     * Example: lastFailureTime 1000, the clock at 1500 and a ReadOnlyEvent future give true, and
     * fetchAttribution then clears both and requests again.
     */
    public final boolean isRetryDue() {
        return (
            lastFailureTime != 0L &&
            attributionFuture instanceof ReadOnlyEvent &&
            lastFailureTime < System.currentTimeMillis()
        );
    }

    @Override
    public @NonNull Subscription registerDeepLinkListener(
            final @NonNull DeepLinkListener listener
    ) {
        // A listener added late still gets the current intent's link: if the intent is an
        // ACTION_VIEW with data, the link is dispatched to this listener before the base class
        // registers it.
        if (intent != null) {
            final Uri data = intent.getData();
            if (data != null && "android.intent.action.VIEW".equals(intent.getAction())) {
                callbackDispatcher.execute(
                    () -> notifyDeepLink(new DeepLinkDataImpl(data), listener),
                    new DeepLinkSubscriber(this, 1)
                );
            }
        }

        return super.registerDeepLinkListener(listener);
    }
}
