package io.belriza;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the SDK's settings and builds the instance. The custom user id is checked when set, so
 * a rejected id surfaces before anything is built.
 */
public final class BelriZaSdkBuilder {
    public final Context application;
    public final String apiToken;
    public String trackingId;
    public String trackingProvider;
    public EventProperties logLevel = EventProperties.INFO;
    public TelemetryPayload settings;
    public Environment environment = Environment.PRODUCTION;
    public final List integrations = new ArrayList();
    public Intent intent;
    public AttributionSettings attributionSettings = new AttributionSettings();
    /** The config an attribution request waits for: the stored one. */
    public ContextFactory configSource = context -> continuation -> {
        try {
            return TestGroupIdStorage.loadConfig(context);
        } catch (JSONException e) {
            // A stored config that cannot be parsed counts as no config.
            return null;
        }
    };
    /**
     * Delay before a retry, in milliseconds; three seconds by default.
     */
    public long retryDelayMillis = 3000L;
    public String customUserId;

    public BelriZaSdkBuilder(Context context, String apiToken) {
        // Only the application context is kept, so the builder holds no activity.
        this.application = context.getApplicationContext();
        this.apiToken = apiToken;
    }

    /** The id must be 1 to 255 characters of ISO 8859-1. */
    public BelriZaSdkBuilder setCustomUserId(String customUserId) throws InvalidFieldException {
        // Null, empty, or text outside ISO 8859-1 is rejected, and any id set earlier stays in
        // place.
        if (Latin1Validator.isNullOrEmpty(customUserId) || !Latin1Validator.isValid(customUserId)) {
            throw new InvalidFieldException("customUserId", customUserId, 1, 256, "ISO 8859-1");
        }
        this.customUserId = customUserId;
        return this;
    }

    public BelriZaOwner build() {
        BelriZaOwner sdk = new BelriZaOwner(this);
        if (customUserId != null) {
            // The id is saved under the new instance's install id before it is sent.
            CustomUserIdStore.getInstance().save(application, sdk.getInstallId(), customUserId);
            sdk.sendCustomUserId(customUserId, "custom user id set");
        }
        // The lifecycle check runs last, after any custom user id is saved and sent.
        BelriZaOwner.checkLifecycle(sdk);
        return sdk;
    }
}
