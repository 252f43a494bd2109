/*
 * Checks that ad impressions from AppLovin and ironSource reach the collector as SDK events once
 * the matching integration is turned on. sentEvent returns the first sent event with a given name,
 * or null. Each test builds the SDK, integrates, triggers an impression through the ad SDK, and
 * polls until the event shows up with its dimensions. The MAX test then closes the integration and
 * checks that a repeated revenue message is not sent.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Partner integrations: impressions of the ad SDKs the app integrates reach the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrationTest extends SdkTestBase {
    private JSONObject sentEvent(String name) {
        return sentEvents().stream().filter(e -> e.optString("name").equals(name)).findFirst().orElse(null);
    }

    @Test
    public void appLovinFullscreenAdShownIsTrackedAsImpression() throws Exception {
        // The content provider is set up so that the fullscreen activity's lifecycle below reaches
        // the SDK.
        Robolectric.setupContentProvider(InitializerContentProvider.class);
        build();
        sdk.integrateWithAppLovin(AppLovinIntegrationType.SimpleIntegration, "7");

        // Pausing the fullscreen ad activity after setup produces the impression, with the
        // activity's simple name as its placement.
        Robolectric.buildActivity(AppLovinFullscreenActivity.class).setup().pause();
        waitFor(() -> sentEvent("ad_fullscreen_impression") != null);
        JSONObject dimensions = sentEvent("ad_fullscreen_impression").getJSONObject("dimensions");
        assertEquals("appLovin", dimensions.getString("ad_network"));
        assertEquals("AppLovinFullscreenActivity", dimensions.getString("ad_placement"));
    }

    @Test
    public void ironSourceImpressionIsTrackedOnceTheUserIdIsKnown() throws Exception {
        build();
        sdk.integrateWithIronSource();
        try {
            // The ad is shown only after the integration reports ironSource initialized, plus a
            // short pause.
            waitFor(() -> sdk.integrationManager.ironSourceInitialized.get());
            Thread.sleep(200);
            IronSource.showRewardedVideo("wheel");

            waitFor(() -> sentEvent("ad_rewarded_video_impression") != null);
            JSONObject dimensions = sentEvent("ad_rewarded_video_impression").getJSONObject("dimensions");
            assertEquals("ironsource", dimensions.getString("ad_sdk_name"));
            assertEquals("wheel", dimensions.getString("ad_placement"));
        } finally {
            // The listener is cleared on ironSource's static API, so it cannot reach later tests.
            IronSource.setImpressionDataListener(null);
        }
    }

    @Test
    public void maxRevenueEventIsTrackedUntilShutdown() throws Exception {
        build();
        sdk.integrateWithAppLovin(AppLovinIntegrationType.MaxIntegration, "7");
        Bundle data = new Bundle();
        data.putString("ad_format", "REWARDED");
        data.putString("network_name", "AppLovin");
        data.putString("placement", "wheel");
        data.putDouble("revenue", 0.25);
        AppLovinCommunicator communicator = AppLovinCommunicator.getInstance(context);
        // closeAction being non-null shows the integration is in place before the message is
        // published.
        waitFor(() -> sdk.integrationManager.closeAction != null);
        // The REWARDED format maps to ad_rewarded_impression, with the 0.25 revenue as its value.
        communicator.publish(new AppLovinCommunicatorMessage(data, "max_revenue_events"));

        waitFor(() -> sentEvent("ad_rewarded_impression") != null);
        JSONObject event = sentEvent("ad_rewarded_impression");
        assertEquals(0.25, event.getDouble("value"), 1e-9);
        assertEquals("wheel", event.getJSONObject("dimensions").getString("ad_placement"));

        // After close, and with the batches cleared, the same message must produce no event.
        sdk.integrationManager.close();
        collector.eventBatches.clear();
        communicator.publish(new AppLovinCommunicatorMessage(data, "max_revenue_events"));
        Thread.sleep(1500);
        // The first wait gives any event from the message time to be queued and sent; the queue is
        // then paused before the final check.
        sdk.eventQueue.pause();
        Thread.sleep(1500);
        assertEquals(null, sentEvent("ad_rewarded_impression"));
    }
}
