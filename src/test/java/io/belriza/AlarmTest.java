package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import collector.CollectorServer;

import io.belriza.core.UuidProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The background alarm: it carries the user info, and its receiver sends it to the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private CollectorServer collector;
    private Sdk sdk;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        collector = CollectorServer.start(0);
        System.setProperty("belriza.url", collector.url());
    }

    @After
    public void tearDown() {
        if (sdk != null) {
            sdk.shutdown();
        }
        collector.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void alarmSendsTheUserInfoInTheBackground() throws Exception {
        sdk = new BelriZaSdkBuilder(context, "token").build();
        waitFor(() -> collector.installId.equals(UuidProvider.getInstallId(context).toString()));
        sdk.alarmScheduler.startScheduling();
        Intent alarm = new Intent(context, BackgroundSenderTaskReceiver.class);
        waitFor(() -> PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null);
        Intent intent = shadowOf(PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)).getSavedIntent();

        context.sendBroadcast(intent);
        waitFor(() -> !collector.userInfos.isEmpty());
        assertEquals(collector.installId, collector.userInfos.get(0).getString("installId"));
        assertEquals(collector.userId, collector.userInfos.get(0).getString("userId"));
    }
}
