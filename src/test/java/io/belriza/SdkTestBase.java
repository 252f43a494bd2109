package io.belriza;

import android.content.Context;

import app.TestApp;
import collector.CollectorServer;

import io.belriza.core.UuidProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the SDK tests share: the collector stand-in the SDK sends to, started before each test and
 * stopped after it with the SDK the test built.
 */
public abstract class SdkTestBase {
    protected CollectorServer collector;
    protected Sdk sdk;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startCollector() throws Exception {
        collector = TestApp.startCollector();
    }

    @After
    public void stopSdkAndCollector() {
        // Tests that never build leave sdk null. A test that builds twice shuts down the first SDK
        // itself, and only the later one is stopped here.
        if (sdk != null) {
            sdk.shutdown();
        }
        collector.stop();
    }

    /** Runs the main looper in real time, its clock still, until the condition holds; fails the test if it never does. */
    protected static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(0, condition::getAsBoolean);
    }

    /** Builds the SDK as the app does. */
    protected Sdk build() {
        return sdk = new BelriZaSdkBuilder(context, "token").build();
    }

    /** Builds the SDK and waits until the collector's install id is stored. */
    protected void buildAndWaitForTheInstallId() {
        build();
        waitFor(() -> collector.installId.equals(UuidProvider.getInstallId(context).toString()));
    }

    /** The events the collector has received, in order. */
    protected List<JSONObject> sentEvents() {
        List<JSONObject> events = new ArrayList<>();
        // Copies under the list's lock, so a batch added in the meantime does not change the list
        // during the loop.
        synchronized (collector.eventBatches) {
            for (JSONObject batch : collector.eventBatches) {
                JSONArray array = batch.optJSONArray("events");
                for (int i = 0; i < array.length(); i++) {
                    events.add(array.optJSONObject(i));
                }
            }
        }
        return events;
    }
}
