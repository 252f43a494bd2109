/*
 * Service-locator contract that exposes the ad SDK's shared collaborators: the current ad, tokens,
 * identity, request queue, schedulers, storage, clock, network client, event sink, settings,
 * security policy and screen helpers. getViewFactory returns a five-argument function that builds
 * an AdView from a Context, SurfaceView, ViewConfig, Scheduler and SessionRequest.
 */
package app.ads2;

import android.content.Context;
import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicReference;

public interface ServiceProvider {
    /**
     * Returned as an AtomicReference so callers can read and replace the current ad atomically.
     */
    AtomicReference<AdUnit> getCurrentAd();

    TokenStore getTokenStore();

    Identity getIdentity();

    RequestQueue getRequestQueue();

    AdTypeInfo getAdType();

    SessionRequest getSessionRequest();

    AdRequestFactory getAdRequestFactory();

    BackgroundScheduler getScheduler();

    Store getStore();

    Clock getClock();

    PlatformInfo getPlatformInfo();

    NetworkClient getNetworkClient();

    EventSink getEventSink();

    kotlin.jvm.functions.Function5<Context, SurfaceView, ViewConfig, Scheduler, SessionRequest, AdView> getViewFactory();

    Settings getSettings();

    AdStateStore getLogger();

    SecurityPolicy getSecurityPolicy();

    // Also read by the ad graph's factories (ComponentFactory, ScreenFactory) and ComponentProvider.
    java.util.concurrent.ScheduledExecutorService getExecutor();

    AdDependencies getAdDependencies();

    ScreenNavigator navigator();

    ScreenTheme theme();

    ScreenInfo screenInfo();

    RequestExecutor requestExecutor();

    ToggleOffTask toggleOffTask();
}
