/*
 * Connects ad-network SDKs to the Sdk by reflection, so that their revenue and impression
 * callbacks reach it. AppLovin MAX gets a dynamic proxy subscribed to the communicator topic
 * "max_revenue_events". IronSource gets a proxy impression listener, and plain AppLovin gets a
 * ReflectiveSubscriber added to sdk.subscribers. Every proxy comes from createProxy, which routes
 * interface methods through a map of ProxyCallback handlers. Both AppLovin paths share one start
 * flag, so only the first to run does anything, and only the MAX path leaves an unsubscribe action
 * for close().
 */
package io.belriza;

import android.content.Context;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.sdk.AppLovinSdk;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class IntegrationManager implements AutoCloseable {

    public final Logger logger;
    public final AtomicBoolean maxInitialized;
    public final AtomicBoolean appLovinInitialized;
    /**
     * Each init method calls getAndSet on its flag before its try block, so a failed attempt
     * counts as done and is never retried.
     */
    public final AtomicBoolean ironSourceInitialized;
    public final AtomicBoolean unityInitialized;
    /**
     * Shared by initAppLovinMax and initAppLovin, so whichever of them is called first is the only
     * one that runs.
     */
    public final AtomicBoolean applovinStarted;
    public final AtomicBoolean impressionInitialized;
    public final AtomicBoolean closeInitialized;
    public final Sdk sdk;
    /**
     * Undo step registered by initAppLovinMax, which unsubscribes the proxy. It is null until then
     * and null again after close().
     */
    public Runnable closeAction;

    public IntegrationManager(Sdk sdk) {
        this.logger = sdk.logger;
        this.sdk = sdk;
        this.maxInitialized = new AtomicBoolean(false);
        this.appLovinInitialized = new AtomicBoolean(false);
        this.ironSourceInitialized = new AtomicBoolean(false);
        this.unityInitialized = new AtomicBoolean(false);
        applovinStarted = new AtomicBoolean(false);
        impressionInitialized = new AtomicBoolean(false);
        closeInitialized = new AtomicBoolean(false);
        closeAction = null;
    }

    /**
     * Handler for one proxied method, looked up through the handler map given to createProxy, and
     * given the call's arguments.
     */
    public interface ProxyCallback {

        Object invoke(Object[] args) throws InterruptedException;
    }

    @Override
    public void close() {
        // The undo step runs at most once per registration, because it is cleared afterwards and a
        // second close() finds null.
        if (closeAction != null) {
            closeAction.run();
        }
        closeAction = null;
    }

    public void initAppLovinMax(Context context, String userId) {
        if (applovinStarted.getAndSet(true)) {
            return;
        }
        try {
            // A null userId skips only setting the identifier; the revenue subscription below
            // still happens.
            if (userId != null) {
                // load AppLovinSdk before reflecting on it
                String sdkVersion = AppLovinSdk.VERSION;
                Method getInstance = AppLovinSdk.class.getDeclaredMethod("getInstance", Context.class);
                Method setUserId = AppLovinSdk.class.getMethod("setUserIdentifier",
                        String.class);
                setUserId.invoke(getInstance.invoke(null, context.getApplicationContext()),
                        userId);
            }
            Method subscribe;
            Method unsubscribe;
            // load AppLovinCommunicator before reflecting on it
            int communicatorState = AppLovinCommunicator.g;
            Class<?> message = Class.forName(
                    "com.applovin.communicator.AppLovinCommunicatorMessage");
            final Object communicator = AppLovinCommunicator.class.getDeclaredMethod("getInstance",
                    Context.class).invoke(
                    null, context.getApplicationContext());
            subscribe = AppLovinCommunicator.class.getMethod("subscribe",
                    AppLovinCommunicatorSubscriber.class, String.class);
            unsubscribe = AppLovinCommunicator.class.getMethod("unsubscribe",
                    AppLovinCommunicatorSubscriber.class,
                    String.class);
            // Binds the subscriber interface methods. The message callback gets a
            // ClaimDialogCallback built with this manager and 0, and the id getter gets the shared
            // constant handler.
            Map<Method, IntegrationManager.ProxyCallback> handlers = new HashMap<>();
            handlers.put(
                    AppLovinCommunicatorSubscriber.class.getMethod("onMessageReceived",
                            message),
                    new ClaimDialogCallback(this, 0));
            handlers.put(
                    AppLovinCommunicatorSubscriber.class.getMethod("getCommunicatorId"),
                    ConstantValueHandler.INSTANCE);
            Object proxy = createProxy(
                    AppLovinCommunicatorSubscriber.class,
                    null, handlers);
            // From here on, messages on this topic reach the proxy. The version lookup below only
            // feeds the log, and its failure leaves the subscription in place.
            subscribe.invoke(communicator, proxy, "max_revenue_events");
            try {
                String version = getAppLovinVersion();
                logger.info("Completed integration with AppLovin MAX",
                        new MessageBuilder().with("version", version == null ? "null" : version));
            } catch (Throwable e) {
                logger.error("Completed AppLovin MAX integration, but failed to determine " +
                        "version", e);
            }
            // Stored only after subscribing has succeeded, so close() unsubscribes the same proxy
            // from the same communicator instance.
            closeAction = new tasks.ReflectiveInvokeTask(this, unsubscribe, communicator, proxy, 1);
        } catch (Throwable e) {
            // Any reflection failure is logged, not thrown, and applovinStarted stays true.
            logger.error("Failed to setup AppLovin MAX integration", e);
        }
    }

    public void initIronSource( String userId) {
        if (ironSourceInitialized.getAndSet(true)) {
            return;
        }
        try {
            // As with MAX, a null userId skips only the identifier and the listener is still
            // installed.
            if (userId != null) {
                Method setUserId = IronSource.class.getDeclaredMethod(
                        "setUserId", String.class);
                setUserId.invoke(null, userId);
            }
            // The listener is a proxy whose only custom handler is onImpressionSuccess, backed by
            // an ObjectWaitTimeoutHandler built with this manager and 0.
            Method setImpressionDataListener = IronSource.class.getDeclaredMethod(
                    "setImpressionDataListener",
                    ImpressionDataListener.class);
            setImpressionDataListener.invoke(null,
                    createSingleMethodProxy(ImpressionDataListener.class,
                            ImpressionDataListener.class
                                    .getMethod("onImpressionSuccess",
                                            ImpressionData.class),
                            new ObjectWaitTimeoutHandler(this, 0)));
        } catch (Throwable e) {
            logger.error("Failed to initialize IronSource integration", e);
        }
    }

    public final Object createProxy(Class<?> anInterface, Object delegate,
            Map<Method, ProxyCallback> handlers) {
        // With no delegate there is no real object to answer Object's methods, so each of them is
        // bound to a fresh plain Object named base.
        if (delegate == null) {
            Object base = new Object();
            try {
                // Copied because callers may pass a map that rejects put, such as the singletonMap
                // from createSingleMethodProxy.
                Map<Method, ProxyCallback> baseHandlers = new HashMap<>(handlers);
                baseHandlers.put(Object.class.getMethod("hashCode"),
                        new HashCodeProvider(base));
                baseHandlers.put(Object.class.getMethod("equals", Object.class),
                        new ClaimDialogCallback(base, 1));
                baseHandlers.put(Object.class.getMethod("toString"), new ProxyHandler(base));
                baseHandlers.put(Object.class.getMethod("notify"), new ObjectNotifyHandler(base));
                baseHandlers.put(Object.class.getMethod("notifyAll"),
                        new ObjectNotifyAllHandler(base));
                baseHandlers.put(Object.class.getMethod("wait"), new LockWaiter(base));
                baseHandlers.put(Object.class.getMethod("wait", long.class),
                        new ObjectWaitTimeoutHandler(base, 1));
                baseHandlers.put(Object.class.getMethod("wait", long.class, int.class),
                        new ObjectWaitNanosHandler(base, 1));
                handlers = baseHandlers;
            } catch (Throwable e) {
                // On failure the caller's handlers are used as given, without the base entries.
                logger.error("Failed to setup base handlers", e);
            }
        }
        // The proxy implements only anInterface and is defined in that interface's class loader.
        return Proxy.newProxyInstance(anInterface.getClassLoader(), new Class<?>[]{anInterface},
                new ProxyInvocationHandler(this, handlers, delegate));
    }

    /**
     * Wraps a single method-to-handler pair and passes no delegate, so createProxy adds the base
     * Object handlers as well.
     */
    public final Object createSingleMethodProxy(Class<?> anInterface, Method actionMethod,
            IntegrationManager.ProxyCallback action) {
        return createProxy(anInterface,
                null, Collections.singletonMap(actionMethod, action));
    }

    // AppLovin
    public final String getAppLovinVersion() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // load AppLovinSdk before reflecting on it
        String sdkVersion = AppLovinSdk.VERSION;
        Method getVersion = AppLovinSdk.class.getDeclaredMethod("getVersion");
        // The method may not be public, so access is opened just for the call and the previous
        // flag is put back; the result may be null, which callers log as "null".
        boolean accessible = getVersion.isAccessible();
        getVersion.setAccessible(true);
        String version = (String) getVersion.invoke(null);
        getVersion.setAccessible(accessible);
        return version;
    }

    public void initAppLovin() {
        if (applovinStarted.getAndSet(true)) {
            return;
        }
        try {
            com.applovin.impl.adview.q_2 inter = AppLovinFullscreenActivity.parentInterstitialWrapper;
            Sdk sdk = this.sdk;
            // This path registers a ReflectiveSubscriber for AppLovinFullscreenActivity, labelled
            // "appLovin", with the Sdk's subscriber context, and sets no close action.
            ReflectiveSubscriber subscriber = new ReflectiveSubscriber(sdk.subscriberContext,
                    AppLovinFullscreenActivity.class, "appLovin", sdk);
            sdk.subscribers.add(subscriber);
            try {
                String version = getAppLovinVersion();
                logger.info("Completed integration with AppLovin",
                        new MessageBuilder().with("version",
                                version == null ? "null" : version));
            } catch (Throwable e) {
                logger.error("Completed AppLovin integration, but failed to determine " +
                        "version", e);
            }
        } catch (Throwable e) {
            logger.error("Failed to setup AppLovin integration", e);
        }
    }

    /**
     * Turns on logging in Unity's ReflectionHelper by setting its static LOG field. Unlike the
     * init methods, it rethrows failures as RuntimeException instead of logging them.
     */
    public static void enableUnityJavaProxyDebugging() {
        try {
            Field logField = Class.forName("com.unity3d.player.ReflectionHelper").getDeclaredField("LOG");
            logField.setAccessible(true);
            logField.set(null, Boolean.TRUE);
            new DebugLogger().info("UnityJavaProxy debugging was successfully enabled");
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException("Could not set ReflectionHelper.LOG to true", e);
        }
    }

    /**
     * All state lives in static fields, so one adapter serves the whole process and each call
     * overwrites what earlier calls stored.
     */
    public static class BannerViewCacheAdapter {

        public static Class bannerClass;
        private static Object bannerObject;
        private static WeakReference bannerCache;
        private static Method loadEventMethod;
        /**
         * Held weakly so the adapter does not keep the Sdk alive; once the Sdk is collected,
         * impressions are dropped without notice.
         */
        private static WeakReference sdkRef;

        public static WeakReference setSdkRef(WeakReference sdkRef) {
            BannerViewCacheAdapter.sdkRef = sdkRef;
            return sdkRef;
        }

        /**
         * Reads the banner's placement id reflectively and forwards it as a "banner" impression
         * tagged "unity" twice, with all remaining arguments null; errors are logged through the
         * Sdk's logger.
         */
        private static void notifyImpression(Object o) {
            if (sdkRef == null) {
                return;
            }
            Sdk sdk = (Sdk) sdkRef.get();
            if (sdk == null) {
                return;
            }
            try {
                Method getPlacementId = o.getClass().getMethod("getPlacementId");
                String placementId = (String) getPlacementId.invoke(o);
                sdk.forwardAdImpression("banner", "unity", "unity", placementId, null, null, null,
                        null, null);
            } catch (Throwable e) {
                sdk.logger.error("Failed to handle Unity banner event", e);
            }
        }

        /**
         * Copies every instance field declared by bannerClass from o into _this, so both must be
         * instances of that class. If several fields hold a Map, the last one seen becomes the
         * placement cache. bannerObject is stored even when bannerClass is null, but then no
         * fields are copied and no load method is found.
         */
        public static void init(Object _this, Object o) {
            bannerObject = o;
            if (bannerClass == null) {
                return;
            }
            try {
                for (Field field : bannerClass.getDeclaredFields()) {
                    if ((field.getModifiers() & Modifier.STATIC) == 0) {
                        boolean wasAccessible = field.isAccessible();
                        field.setAccessible(true);
                        Object fieldVal = field.get(o);
                        if (fieldVal instanceof Map) {
                            bannerCache = new WeakReference((Map) fieldVal);
                        }
                        field.set(_this, fieldVal);
                        field.setAccessible(wasAccessible);
                    }
                }
                loadEventMethod = bannerClass.getMethod("triggerBannerLoadEvent", String.class);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Reports the impression first and then forwards the call. Example: "p1" maps in the cache
         * to a WeakReference whose banner is still alive, so notifyImpression runs, and then
         * loadEventMethod is invoked on bannerObject with "p1". A null id, a missing entry or a
         * collected reference skips only the report.
         */
        public static void triggerBannerLoadEvent(String placementId) {
            if (bannerCache != null) {
                if (placementId != null) {
                    Map bannerViewCache = (Map) bannerCache.get();
                    if (bannerViewCache != null) {
                        WeakReference bannerRef = (WeakReference) bannerViewCache.get(placementId);
                        if (bannerRef != null) {
                            Object banner = bannerRef.get();
                            if (banner != null) {
                                notifyImpression(banner);
                            }
                        }
                    }
                }
            }
            // Forwarding needs init to have found the method and stored a target; without them the
            // call ends silently.
            if (loadEventMethod != null) {
                if (bannerObject != null) {
                    try {
                        loadEventMethod.invoke(bannerObject, placementId);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
