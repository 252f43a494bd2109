package io.belriza;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Two proxy handlers under one name. Kind 0 (target: the IntegrationManager) answers ironSource's
 * onImpressionSuccess by tracking the impression with its revenue; kind 1 (target: a proxy's base
 * object) answers wait(long) by waiting on the base.
 */
public final class ObjectWaitTimeoutHandler implements IntegrationManager.ProxyCallback {
    public final Object target;
    public final int kind;

    public ObjectWaitTimeoutHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object[] args) throws InterruptedException {
        // Kind 1 answers wait(long); args[0] is the timeout in milliseconds.
        if (kind == 1) {
            synchronized (target) {
                target.wait((Long) args[0]);
            }
            return null;
        }
        IntegrationManager manager = (IntegrationManager) target;
        try {
            // A missing key gives null for the text fields. adUnit falls back to "impression", so
            // the event name is never null.
            JSONObject data = ((ImpressionData) args[0]).getAllData();
            // Revenue is only set when the impression carries it, and it is always reported in
            // USD.
            manager.sdk.track(data.optString("adUnit", "impression").toLowerCase(), "ironsource",
                    data.optString("adNetwork", null), data.optString("placement", null),
                    data.optString("segmentName", null), data.optString("instanceName", null), null,
                    data.has("revenue") ? data.getDouble("revenue") : null, "USD", Collections.emptyMap());
        } catch (Throwable e) {
            // Every failure is caught and logged here, so a bad impression cannot throw into the
            // ad SDK's callback.
            manager.logger.error("Failed to handle IronSource impression", e);
        }
        return null;
    }
}
