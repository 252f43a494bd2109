/*
 * Builds the SDK against the collector server and checks what it sends. It covers custom user ids,
 * event batches with their user block, a retry after a server error, refusal of invalid events,
 * level-duration measurement and log publishing. storedEvents calls the database's suspend
 * getEvents from Java through runBlocking and gives -1 if the result is not a List. Collector
 * lists and counters are cleared or reset between phases, so each phase's sends can be told apart.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The SDK as the app builds and calls it, against the stand-in collector.
 */
@RunWith(RobolectricTestRunner.class)
public class BelriZaSdkTest extends SdkTestBase {
    private int storedEvents() throws Exception {
        // runBlocking with the empty context runs the suspend call on this thread, and the lambda
        // passes the continuation through; a non-list result gives -1 so it cannot pass for an
        // empty store.
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sdk.database.getEvents(1000, continuation)) instanceof List<?> list ? list.size() : -1;
    }

    @Test
    public void buildsWithAndWithoutCustomUserIdAndRejectsABadOne() throws Exception {
        // An empty custom user id is refused as soon as it is set, before any build.
        assertThrows(InvalidFieldException.class, () -> new BelriZaSdkBuilder(context, "token").setCustomUserId(""));

        sdk = new BelriZaSdkBuilder(context, "token").setCustomUserId("42").build();
        // The ids list receives the custom user id together with the install id.
        waitFor(() -> !collector.ids.isEmpty());
        JSONObject sent = collector.ids.get(0).getJSONObject("body");
        assertEquals("42", sent.getString("customUserId"));
        assertEquals(sdk.getInstallId().toString(), sent.getString("installId"));
        sdk.shutdown();

        // After clearing, a build without a custom id sends attribution but nothing to the ids
        // list.
        collector.ids.clear();
        build();
        waitFor(() -> !collector.attributionRequests.isEmpty());
        assertTrue(collector.ids.isEmpty());
    }

    @Test
    public void publishedEventIsStoredSentAsBatchAndDeletedAfter2xx() throws Exception {
        build();
        // The second UserEvent argument becomes dimension custom_1 in the sent event.
        sdk.publishEvent(new UserEvent(new EventDetails("cpi_campaign"), "dimen-1").build());

        waitFor(() -> sentEvents().stream().anyMatch(e -> e.optString("name").equals("cpi_campaign")));
        JSONObject event = sentEvents().stream().filter(e -> e.optString("name").equals("cpi_campaign")).findFirst().get();
        assertEquals("dimen-1", event.getJSONObject("dimensions").getString("custom_1"));
        JSONObject user = collector.eventBatches.stream().filter(b -> b.toString().contains("cpi_campaign")).findFirst().get().getJSONObject("user");
        assertEquals(sdk.getInstallId().toString(), user.getString("installId"));
        assertEquals(collector.userId, user.getString("userId"));
        // Events stay in the database until the send gets a 2xx reply, so a stored count of 0
        // shows they were deleted after sending; exceptions from the call count as not yet.
        waitFor(() -> {
            try {
                return storedEvents() == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void eventIsKeptAndRetriedAfter5xx() throws Exception {
        build();
        // Waiting for the attribution request first keeps it from using up the single failure set
        // next.
        waitFor(() -> !collector.attributionRequests.isEmpty());
        collector.failNext.set(1);
        sdk.publishEvent(new UserEvent(new EventDetails("sign_up")).build());

        // failNext reaching 0 means one request got the failing reply, and no event is recorded
        // yet.
        waitFor(() -> collector.failNext.get() == 0);
        assertTrue(sentEvents().isEmpty());
        waitFor(() -> !sentEvents().isEmpty());
        assertEquals("sign_up", sentEvents().get(0).getString("name"));
        // Two requests to /events: the failed one and the retry.
        long failed = collector.requests.stream().filter(r -> r.optString("path").endsWith("/events")).count();
        assertEquals(2, failed);
    }

    @Test
    public void invalidEventIsRefused() throws Exception {
        build();
        assertThrows(InvalidFieldException.class, () -> sdk.publishEvent(new UserEvent(new EventDetails("")).build()));
        assertThrows(InvalidFieldException.class,
                () -> sdk.publishEvent(new UserEvent(new EventDetails("ok"), 1.0 / 0.0, Unit.COUNT).build()));
        // The pause gives any asynchronous store time to happen before the test checks that
        // nothing was stored.
        Thread.sleep(300);
        assertEquals(0, storedEvents());
    }

    @Test
    public void levelDurationIsMeasured() throws Exception {
        build();
        sdk.publishEvent(new ProgressionLevelStartEvent("level-1", "1"));
        // The 200 ms between start and finish sets the lower bound for the measured value.
        Thread.sleep(200);
        sdk.publishEvent(new ProgressionLevelFinishEvent("level-1", "1"));

        waitFor(() -> sentEvents().size() == 2);
        JSONObject finish = sentEvents().stream().filter(e -> e.optString("name").equals("progression_level_finish")).findFirst().get();
        // The finish event carries the duration in milliseconds, at least the 200 ms slept.
        assertEquals("MILLISECONDS", finish.getString("unit"));
        assertTrue(finish.getDouble("value") >= 200);
    }

    @Test
    public void logsArePublished() throws Exception {
        build();
        sdk.logger.info("hello collector");
        // The collector's log list is read right after flush, with no waiting.
        sdk.logger.flush();

        assertFalse(collector.logs.isEmpty());
        JSONArray messages = collector.logs.get(0).getJSONArray("messages");
        boolean found = false;
        for (int i = 0; i < messages.length(); i++) {
            // Any message in the first log batch may match, and |= keeps found true once it is
            // set.
            found |= messages.getJSONObject(i).getString("message").equals("hello collector");
        }
        assertTrue(found);
    }
}
