/*
 * Tests how the SDK fetches and caches attribution at build time, and how it passes deep links to
 * listeners. firstStart builds the SDK, waits for the stored install id, shuts the SDK down and
 * clears the field, so the next build finds the stored id and cached attribution. Attribution is
 * read through a promise callback that stores either the value or the error, then polled. Cache
 * tests clear the collector's request list after the first start, so they can count only later
 * requests.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.belriza.core.UuidProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Attribution as the SDK fetches it at build time, one test per fetch rule, and deep links.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest extends SdkTestBase {
    /** The SDK's attribution, as a caller off the main thread gets it. */
    private AttributionResponse attribution() throws Exception {
        // resolve stores the value and reject the error; if an error arrives, the cast below
        // throws and fails the test.
        AtomicReference<Object> result = new AtomicReference<>();
        sdk.getAttribution().registerPromiseCallback(new Promise() {
            @Override
            public void resolve(Object value) {
                result.set(value);
            }

            @Override
            public void reject(Throwable error) {
                result.set(error);
            }
        });
        // waitFor fails the test if neither callback fires.
        waitFor(() -> result.get() != null);
        return (AttributionResponse) result.get();
    }

    private void firstStart() throws Exception {
        buildAndWaitForTheInstallId();
        // Clearing sdk keeps the @After hook from shutting this instance down again, and it makes
        // the next build a fresh second start.
        sdk.shutdown();
        sdk = null;
    }

    @Test
    public void firstStartFetchesAttributionAndStoresTheInstallId() throws Exception {
        build();
        // The SDK's install id matches the collector's only once the attribution reply has been
        // processed.
        waitFor(() -> sdk.getInstallId().toString().equals(collector.installId));

        JSONObject request = collector.attributionRequests.get(0);
        assertEquals(sdk.deviceId, request.getJSONObject("user").getString("deviceId"));
        assertEquals(Integer.toString(android.os.Build.VERSION.SDK_INT), request.getJSONObject("device").getJSONObject("os").getString("level"));
        assertTrue(request.getJSONObject("device").getJSONObject("display").getInt("width") > 0);
        assertEquals(2, request.getJSONArray("claims").length());
        // UuidProvider reads the stored install id, so the id outlives this SDK instance.
        assertEquals(collector.installId, UuidProvider.getInstallId(context).toString());
        assertEquals(collector.userId, attribution().getUserId().toString());
    }

    @Test
    public void secondStartUsesTheCachedAttribution() throws Exception {
        firstStart();
        collector.attributionRequests.clear();

        build();
        assertEquals(collector.installId, attribution().getInstallId().toString());
        // One and a half seconds of real time gives a background fetch the chance to show up; none
        // may.
        Thread.sleep(1500);
        assertTrue(collector.attributionRequests.isEmpty());
    }

    @Test
    public void expiredCacheIsFetchedAgain() throws Exception {
        firstStart();
        collector.attributionRequests.clear();
        // Setting lastSessionAt three days back, 3 × 24 × 3600 × 1000 = 259,200,000 ms, makes the
        // cache count as expired; the 1000L keeps the product in long arithmetic.
        context.getSharedPreferences("belriza-attribution", Context.MODE_PRIVATE).edit()
                .putLong("lastSessionAt", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).apply();

        build();
        waitFor(() -> !collector.attributionRequests.isEmpty());
    }

    @Test
    public void failedAttributionIsFetchedAgainOnTheNextCall() throws Exception {
        // failNext is a countdown of failing replies; at 1000 it covers every attribution attempt
        // in this phase.
        collector.failNext.set(1000);
        build();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        sdk.getAttribution().registerPromiseCallback(new Promise() {
            @Override
            public void resolve(Object value) {
            }

            @Override
            public void reject(Throwable error) {
                failure.set(error);
            }
        });
        waitFor(() -> failure.get() != null);
        Thread.sleep(200);

        collector.failNext.set(0);
        // Registering a new callback after the failure must start a fresh fetch, which now
        // succeeds.
        assertEquals(collector.userId, attribution().getUserId().toString());
    }

    @Test
    public void retargetingIntentFetchesDespiteTheCacheAndConfirmsItsParameters() throws Exception {
        firstStart();
        collector.attributionRequests.clear();
        // The gbraid query parameter and campaign extra make this a retargeting intent, so it
        // fetches despite the cached attribution.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("dailywinr://open?gbraid=g-7")).putExtra("campaign", "spring");
        BelriZaSdkBuilder builder = new BelriZaSdkBuilder(context, "token");
        builder.intent = intent;

        sdk = builder.build();
        // Preliminary parameters come from the intent at once; validate() gives a future that
        // holds the confirmed result after the fetch.
        PreliminaryRetargetingParameters preliminary = sdk.getPreliminaryRetargetingParameters();
        assertNotNull(preliminary);
        waitFor(() -> !collector.attributionRequests.isEmpty());
        // preliminary.validate() is evaluated once here, and isDone is polled on that future.
        waitFor(preliminary.validate()::isDone);
        RetargetingParameters confirmed = ((RetargetingResult) preliminary.validate().get()).validParameters;
        assertEquals("g-7", confirmed.getParameters().get("gbraid"));
    }

    @Test
    public void resumedActivityHandsItsLinkToTheSdk() throws Exception {
        // The content provider is set up so that the activity started below is reported by
        // BelriZa.getCurrentActivity.
        org.robolectric.Robolectric.setupContentProvider(InitializerContentProvider.class);
        build();
        AtomicReference<Uri> received = new AtomicReference<>();
        sdk.registerDeepLinkListener(link -> received.set(link.getUri()));
        sdk.handleIntent(new Intent(Intent.ACTION_MAIN), false);

        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("dailywinr://wheel"))).setup().get();
        assertEquals(activity, BelriZa.getCurrentActivity());
        waitFor(() -> received.get() != null);
        assertEquals("dailywinr://wheel", received.get().toString());
    }

    @Test
    public void deepLinkIntentReachesARegisteredListener() throws Exception {
        build();
        AtomicReference<Uri> received = new AtomicReference<>();
        sdk.registerDeepLinkListener(link -> received.set(link.getUri()));

        sdk.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dailywinr://contest/5")), false);
        waitFor(() -> received.get() != null);
        assertEquals("dailywinr://contest/5", received.get().toString());
    }
}
