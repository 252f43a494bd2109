/*
 * Builds the SDK, waits for its install id, and starts the alarm scheduler. It then plays the
 * alarm by hand: it looks up the scheduled PendingIntent for BackgroundSenderTaskReceiver and
 * broadcasts the Intent saved in it. The collector must then receive user info that carries its
 * own install and user ids.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The background alarm: it carries the user info, and its receiver sends it to the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest extends SdkTestBase {
    @Test
    public void alarmSendsTheUserInfoInTheBackground() throws Exception {
        buildAndWaitForTheInstallId();
        sdk.alarmScheduler.startScheduling();
        Intent alarm = new Intent(context, BackgroundSenderTaskReceiver.class);
        // FLAG_NO_CREATE makes getBroadcast return null until the scheduler has created this
        // PendingIntent, so the poll never creates one itself.
        waitFor(() -> PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null);
        // shadowOf exposes the Intent saved in the PendingIntent, which is what the alarm
        // delivers.
        Intent intent = shadowOf(PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)).getSavedIntent();

        // Broadcasting it makes the receiver run as it would when the alarm fires.
        context.sendBroadcast(intent);
        waitFor(() -> !collector.userInfos.isEmpty());
        assertEquals(collector.installId, collector.userInfos.get(0).getString("installId"));
        assertEquals(collector.userId, collector.userInfos.get(0).getString("userId"));
    }
}
