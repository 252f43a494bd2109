package io.belriza;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.belriza.core.Database;
import io.belriza.core.ResolvedFuture;
import io.belriza.core.DatabaseEventStore;
import io.belriza.core.SafeFuture;
import io.belriza.core.StoredUserEvent;
import io.belriza.core.SuspendAction;
import io.belriza.core.SdkContext;
import io.belriza.core.TimestampFormatter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The SDK instance's base: the log, the publish queue with its event store, the request sender,
 * duration tracking and listener registries. BelriZaOwner adds attribution on top of it.
 */
public abstract class Sdk {
    public final Context context;
    public final String apiToken;
    public final @Nullable String trackingId;
    public final @Nullable String trackingProvider;
    public final EventTimeTracker.TimeSource clock;
    public final @Nullable TelemetryPayload settings;
    public final RequestSender requestSender;
    public final Executor backgroundExecutor;
    public final EventMetric timeTracker;
    public final Environment environment;
    public final Dispatcher callbackDispatcher;
    public final List integrations;
    public final SdkContext subscriberContext;
    public final TimestampFormatter formatter = new TimestampFormatter();
    public final Database database;
    public final SdkLogger logger;
    public final VersionJson appVersion;
    public final PublishEventQueue eventQueue;
    public final PeriodicLogsPublisher periodicLogsPublisher;
    public final ListenerRegistry deepLinkListeners = new ListenerRegistry();
    public final ListenerRegistry retargetingListeners = new ListenerRegistry();
    public final SessionListener lifecycleListener;
    public final CrashReporter crashReporter;
    public final String deviceId;
    public final BundleLoaderReceiver bundleLoader;
    /**
     * Copy-on-write lets the subscribers be iterated while others are added, without locking.
     */
    public final List<ReflectiveSubscriber> subscribers = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final IntegrationManager integrationManager;
    public final DeviceType deviceInfo = DeviceType.PHONE;
    public final AlarmScheduler alarmScheduler;

    public Sdk(
            Context context,
            String apiToken,
            @Nullable String trackingId,
            @Nullable String trackingProvider,
            EventProperties logLevel,
            EventTimeTracker.TimeSource clock,
            @Nullable TelemetryPayload settings,
            RequestSender requestSender,
            Executor backgroundExecutor,
            EventMetric timeTracker,
            Environment environment,
            long flushIntervalMillis,
            Dispatcher callbackDispatcher,
            List integrations,
            SdkContext subscriberContext,
            @Nullable CrashReporter crashReporter
    ) {
        this.context = context;
        this.apiToken = apiToken;
        this.trackingId = trackingId;
        this.trackingProvider = trackingProvider;
        this.clock = clock;
        this.settings = settings;
        this.requestSender = requestSender;
        this.backgroundExecutor = backgroundExecutor;
        this.timeTracker = timeTracker;
        this.environment = environment;
        this.callbackDispatcher = callbackDispatcher;
        this.integrations = integrations;
        this.subscriberContext = subscriberContext;
        // This runs first because the logger below is given the version.
        this.appVersion = readAppVersion(context);
        // The device id is fixed at construction and sent with the identity requests.
        this.deviceId = ((DeviceIdValue) new DeviceIdProvider(null, context)
                .invoke(context.getSharedPreferences("belriza-device", Context.MODE_PRIVATE))).value;
        // formatter is set by its field initializer, which runs before this constructor body.
        this.database = new Database(context, "belriza.db", formatter);
        // The logger needs the database, and the queue's store and error reports need the logger,
        // so this order must hold.
        this.logger = new SdkLogger(context, database, requestSender, logLevel, appVersion);
        this.eventQueue = new PublishEventQueue(
                new DatabaseEventStore(formatter, database, logger),
                formatter,
                logger,
                new com.applovin.exoplayer2.a.c0_2(this, 1)::send,
                flushIntervalMillis
        );
        this.periodicLogsPublisher = new PeriodicLogsPublisher(logger);
        this.bundleLoader = new BundleLoaderReceiver(context, logger);
        // this is passed before construction ends, so alarmScheduler, lifecycleListener and
        // crashReporter are still null when IntegrationManager is made.
        this.integrationManager = new IntegrationManager(this);
        this.alarmScheduler = new AlarmScheduler(context, apiToken, logger);
        this.lifecycleListener = new SessionListener() {
            @Override
            public void onSessionChanged(Sdk sdk) {
            }

            @Override
            public void onResume() {
                // Duration tracking starts again whenever the app resumes.
                timeTracker.start();
            }

            @Override
            public void flush() {
                logger.flush();
            }

            @Override
            public String getSessionId(Sdk sdk) {
                // This listener keeps no session, so it has no id to give.
                return null;
            }
        };
        // Without a given reporter, a default one writing to the SDK log is used.
        this.crashReporter = crashReporter != null ? crashReporter : new CrashReporter(logger);
        // Synchronized on the same class as getSdk, so the reader sees a complete reference.
        synchronized (Latin1Validator.class) {
            // The reference is weak, so it never keeps an SDK alive. The last one built replaces
            // any earlier one.
            Latin1Validator.instanceRef = new WeakReference<>(this);
        }
    }

    static VersionJson readAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, "1.12.3" gives major 1 and minor 12, and "2.beta" gives major 2 and
            // minor 0.
            String name = info.versionName != null ? info.versionName : "";
            String[] parts = name.split("\\.");
            // A part that is not all digits counts as 0. A number too large for an int throws, and
            // the whole version then falls back to "", 0 and 0.
            int major = parts.length > 0 && parts[0].matches("\\d+") ? Integer.parseInt(parts[0]) : 0;
            int minor = parts.length > 1 && parts[1].matches("\\d+") ? Integer.parseInt(parts[1]) : 0;
            return new VersionJson(name, major, minor);
        } catch (Exception e) {
            // If the package lookup fails, an empty version is recorded and construction goes on.
            return new VersionJson("", 0, 0);
        }
    }

    /** Sends one batch of stored events; c0_2 (the shrinker's merged lambda) builds the task. */
    public interface EventSender {
        AsyncFuture send(List events);
    }

    /** Runs the task on the background executor; a rejected task goes to the listener. */
    public final void runAsync(Runnable task, RejectionListener rejectionListener) {
        try {
            // Only a rejection is caught here. An exception thrown by the task itself happens on
            // the executor's thread.
            backgroundExecutor.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            rejectionListener.onRejected(e);
        }
    }

    /** Runs the action on a background coroutine and returns its result as a future. */
    public final AsyncFuture submit(SuspendAction action) {
        SafeFuture future = new SafeFuture(action);
        future.runInBackground();
        return new SdkFutureWrapper(future, this);
    }

    /** Settles the promise with the future's outcome once it is done, off the caller's thread. */
    public final void toPromise(Future future, Promise promise) {
        // get blocks, so the wait happens on a background thread rather than the caller's.
        backgroundExecutor.execute(() -> {
            try {
                promise.resolve(future.get());
            } catch (Throwable e) {
                // The ExecutionException wrapper is stripped, so the promise gets the operation's
                // own error. Errors without a cause, like an interruption, pass as they are.
                promise.reject(e.getCause() != null ? e.getCause() : e);
            }
        });
    }

    /**
     * Validates the event, measures its duration when it ends a tracked level or quest, and queues
     * it for storing and sending. A value measured this way replaces the event's value in
     * milliseconds.
     */
    public void publishEvent(@NonNull PredefinedUserEvent event) throws InvalidFieldException {
        // An invalid event throws here, before anything is queued or stored.
        event.validate();
        PublishableUserEvent publishable = event.build();
        // A negative result means the event ends no tracked level or quest, so its value is kept.
        double duration = timeTracker.measure(publishable);
        if (duration >= 0) {
            publishable = new UserEventBuilderImpl(publishable).setMilliseconds(duration).build();
        }
        // Each stored event gets the publish time and a random id.
        eventQueue.publish(new StoredUserEvent(System.currentTimeMillis(), UUID.randomUUID(), publishable));
    }

    /** No advertising id provider runs on this host, so the id is absent and tracking not limited. */
    public AsyncFuture<AdvertiserIdInfo> getAdvertiserIdInfo() {
        return (AsyncFuture<AdvertiserIdInfo>) new ResolvedFuture(new AdvertiserIdInfo(null, false));
    }

    /** The user id attribution answers. */
    public AsyncFuture getUserUUID() {
        return new TransformingFuture(getAttribution(), ValueExtractor.userIdExtractor);
    }

    /** No install referrer service runs on this host, so the referrer is absent. */
    public AsyncFuture getInstallReferrer() {
        return new ResolvedFuture(null);
    }

    public void onAttribution(AttributionResponse response) {
        // Logs from now on carry the attributed user id.
        logger.setUserId(response.getUserId().toString());
        logger.debug("Attribution received");
    }

    /** Sends the custom user id, with the install id it belongs to, to the collector. */
    public void sendCustomUserId(String customUserId, String reason) {
        logger.debug("Sending custom user id: " + reason);
        sendIdentity(new IdentityPayload(getInstallId().toString(), customUserId), Environment.Endpoint.CUSTOM_USER_ID, "SendCustomUserId");
    }

    /** Sends the Firebase app instance id, with the install id it belongs to, to the collector. */
    public void sendFirebaseId(String firebaseId, String reason) {
        logger.debug("Sending Firebase id: " + reason);
        sendIdentity(new IdentityPayload2(getInstallId().toString(), firebaseId), Environment.Endpoint.FIREBASE_ID, "SendFirebaseId");
    }

    private void sendIdentity(JsonConvertible payload, Environment.Endpoint endpoint, String name) {
        // Success is ignored and failure is only logged; nothing here retries.
        requestSender.sendPayloadWithKeys(context, logger, payload, endpoint.path, null, deviceId, new Promise() {
            @Override
            public void resolve(Object value) {
            }

            @Override
            public void reject(Throwable error) {
                logger.error(name + " failed", error);
            }
        });
    }

    public void notifyDeepLink(DeepLinkData deepLinkData, DeepLinkListener listener) {
        listener.onDeepLink(deepLinkData);
    }

    public @NonNull Subscription registerDeepLinkListener(@NonNull DeepLinkListener listener) {
        return deepLinkListeners.subscribe(listener);
    }

    /**
     * The integrate calls record which ad SDKs the app uses, in the builder's integration list;
     * the impressions of each are forwarded by IntegrationManager.
     */
    public void integrateWithAdColony() {
        integrate("adcolony");
    }

    public void integrateWithChartboost() {
        integrate("chartboost");
    }

    public void integrateWithUnityAds() {
        integrate("unity");
    }

    /**
     * MAX forwards its revenue events under the given user id, or, without one, the user id
     * attribution answers; the simple integration follows AppLovin's full-screen ad activity.
     */
    public void integrateWithAppLovin(AppLovinIntegrationType type, String userId) {
        // The MAX integration is recorded under its own name, apart from the plain one.
        integrate(type == AppLovinIntegrationType.MaxIntegration ? "applovin-max" : "applovin");
        if (type == AppLovinIntegrationType.MaxIntegration) {
            // Without an explicit user id, the integration waits for the id that attribution
            // answers.
            submit(new InitAppLovinMaxAction(context, logger, userId != null ? new ResolvedFuture(userId)
                    : new TransformingFuture(getAttribution(), ValueExtractor.userIdExtractor), integrationManager));
        } else {
            integrationManager.initAppLovin();
        }
    }

    /**
     * ironSource reports its impressions under the user id attribution answers; UserIdForwarder
     * waits for that id before it sets up the integration.
     */
    public void integrateWithIronSource() {
        integrate("ironsource");
        // The integration is set up in the background, once the user id is known.
        submit(new UserIdForwarder(logger, getUserUUID(), integrationManager));
    }

    /** A partner SDK's Firebase app instance id goes to the collector like the app's own. */
    public void setFirebaseAppInstanceId(String instanceId) {
        sendFirebaseId(instanceId, "integration");
    }

    /** Forwards an ad impression a partner SDK reported, with no extra dimensions. */
    public void forwardAdImpression(String format, String adSdkName, String adNetwork, String adPlacement,
            String segmentName, String instanceName, String bundleId, Double revenue, String currency) {
        track(format, adSdkName, adNetwork, adPlacement, segmentName, instanceName, bundleId, revenue, currency,
                java.util.Collections.emptyMap());
    }

    /**
     * Publishes an ad impression a partner SDK reported: "ad_<format>_impression" with the ad SDK,
     * network, placement, segment, instance and bundle as dimensions and the revenue, if known, as
     * its value.
     */
    public void track(String format, String adSdkName, String adNetwork, String adPlacement, String segmentName,
            String instanceName, String bundleId, Double revenue, String currency, java.util.Map<ParameterKey, String> dimensions) {
        // For example, format "banner" gives the event "ad_banner_impression".
        UserEventBuilderImpl event = new UserEventBuilderImpl(new EventDetails("ad_" + format + "_impression", "ad", format, "impression"));
        event.putDimension(ParameterKey.AD_SDK_NAME, adSdkName);
        event.putDimension(ParameterKey.AD_NETWORK, adNetwork);
        event.putDimension(ParameterKey.AD_PLACEMENT, adPlacement);
        event.putDimension(ParameterKey.AD_SEGMENT_NAME, segmentName);
        event.putDimension(ParameterKey.AD_INSTANCE_NAME, instanceName);
        event.putDimension(ParameterKey.AD_BUNDLE_ID, bundleId);
        // The extra dimensions are set after the fixed ones, so an extra entry with the same key
        // wins.
        for (java.util.Map.Entry<ParameterKey, String> dimension : dimensions.entrySet()) {
            event.putDimension(dimension.getKey(), dimension.getValue());
        }
        // Without revenue the event carries no value. The currency is only used together with
        // revenue.
        if (revenue != null) {
            event.setValue(new Money(revenue, currency));
        }
        // Unlike publishEvent, this skips validation and duration measuring.
        eventQueue.publish(new StoredUserEvent(System.currentTimeMillis(), UUID.randomUUID(), event.build()));
    }

    private void integrate(String name) {
        // Locked on the list so concurrent integrate calls cannot add the same name twice.
        synchronized (integrations) {
            if (!integrations.contains(name)) {
                integrations.add(name);
            }
        }
        // This is logged on every call, even when the name was already recorded.
        logger.info("Integration with " + name + " requested");
    }

    public abstract @NonNull UUID getInstallId();

    public abstract void handleIntent(@Nullable Intent intent, boolean updateOnly);

    public abstract @NonNull AsyncFuture getAttribution();

    public abstract @NonNull AsyncFuture getRetargetingParameters();

    public abstract @Nullable PreliminaryRetargetingParameters getPreliminaryRetargetingParameters();

    public abstract void installUncaughtExceptionHandler();

    public void shutdown() {
        // Partner integrations stop first, so no new impressions arrive while the queue shuts
        // down.
        integrationManager.close();
        alarmScheduler.reset();
        // The queue stops before the sender, so no send starts on a closed sender.
        eventQueue.shutdown();
        requestSender.shutdown();
        // The log closes last, so failures in the steps above can still be logged.
        logger.close();
    }
}
