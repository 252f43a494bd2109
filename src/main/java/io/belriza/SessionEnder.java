/*
 * Carries an install referrer URL with its click and install times in seconds. It writes them as a
 * JSON object with one key per field, and the times go out as plain numbers rather than formatted
 * timestamps.
 */
package io.belriza;

import io.belriza.core.TimestampFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The install referrer sent with an attribution request: the referrer URL and its click and
 * install times.
 */
public final class SessionEnder implements JsonConvertible {
    public final String referrerUrl;
    public final long clickTimeSeconds;
    public final long installTimeSeconds;

    public SessionEnder(String referrerUrl, long clickTimeSeconds, long installTimeSeconds) {
        this.referrerUrl = referrerUrl;
        this.clickTimeSeconds = clickTimeSeconds;
        this.installTimeSeconds = installTimeSeconds;
    }

    @Override
    public JSONObject toJson(TimestampFormatter timestampFormatter) throws JSONException {
        // With a null referrerUrl, org.json's put removes the key, so the object then has only the
        // two time keys.
        return new JSONObject()
                .put("referrerUrl", referrerUrl)
                .put("clickTimeSeconds", clickTimeSeconds)
                .put("installTimeSeconds", installTimeSeconds);
    }
}
