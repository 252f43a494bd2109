/*
 * Assembles one report. At construction it captures a random id, a timestamp in seconds, and user
 * and device contexts from a ConstantValueHandler, plus an optional breadcrumb batch and an
 * optional exception chain. toJson writes the fixed fields first, then each optional section only
 * when it is present and non-empty, using each nested object's own toJson. All fields except the
 * id, timestamp and sdk info are public and mutable, so callers can adjust them between
 * construction and serialization.
 */
package telemetry;

import io.adjoe.sdk.PrizeFragment;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SentryEvent implements JsonConvertible {

    public final SdkInfo sdkInfo = new SdkInfo();
    public final UUID eventId = UUID.randomUUID();
    public final long timestamp = System.currentTimeMillis() / 1000;
    public Message message;
    public String logger;
    public String release;
    public Map<String, String> tags = new HashMap<>();
    public String serverName = "https://prod.sdk-backend.example";
    public LogLevel level;
    public ExceptionChain exception;
    public BreadcrumbBatch breadcrumbs;
    public Contexts contexts;
    public UserInfo user;
    public String environment = "production";

    /**
     * breadcrumbs and throwable may be null; those sections then stay null and are left out of the
     * JSON. The logger name is the canonical name of PrizeFragment.
     */
    public SentryEvent(ConstantValueHandler builder, LogLevel level, Collection<LogEvent> breadcrumbs, Message message, Throwable throwable) {
        this.level = level;
        logger = PrizeFragment.class.getCanonicalName();
        release = "2.1.0";
        if (breadcrumbs != null) {
            this.breadcrumbs = new BreadcrumbBatch(breadcrumbs);
        }
        user = new UserInfo(builder);
        contexts = new Contexts(builder);
        if (throwable != null) {
            exception = new ExceptionChain(throwable);
        }
        this.message = message;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The UUID is sent without hyphens, which gives 32 hex characters.
        JSONObject json = new JSONObject()
                .put("event_id", eventId.toString().replace("-", ""))
                .put("timestamp", timestamp)
                .put("platform", "java");

        if (level != null) {
            json.put("level", level.toString());
        }

        if (!SentryUtils.isNullOrEmpty(logger)) {
            json.put("logger", logger);
        }
        if (!SentryUtils.isNullOrEmpty(null)) {
            json.put("transaction", null);
        }
        if (!SentryUtils.isNullOrEmpty(serverName)) {
            json.put("server_name", serverName);
        }
        if (!SentryUtils.isNullOrEmpty(release)) {
            json.put("release", release);
        }
        if (!SentryUtils.isNullOrEmpty(null)) {
            json.put("dist", null);
        }
        // Tags are sent only when the map is non-null and non-empty.
        if (tags != null && !tags.isEmpty()) {
            json.put("tags", SentryUtils.toJsonObject(tags));
        }
        if (!SentryUtils.isNullOrEmpty(environment)) {
            json.put("environment", environment);
        }
        if (!SentryUtils.isMapEmpty(null)) {
            json.put("modules", SentryUtils.toJsonObject(null));
        }
        if (!SentryUtils.isMapEmpty(null)) {
            json.put("extra", SentryUtils.toJsonObject(null));
        }

        if (sdkInfo != null) {
            json.put("sdk", sdkInfo.toJson());
        }
        if (exception != null) {
            json.put("exception", exception.toJson());
        }

        // An empty breadcrumb batch is left out rather than sent as an empty list.
        if (breadcrumbs != null && !breadcrumbs.events.isEmpty()) {
            json.put("breadcrumbs", breadcrumbs.toJson());
        }
        if (message != null) {
            json.put("message", message.toJson());
        }
        if (user != null) {
            json.put("user", user.toJson());
        }
        if (contexts != null) {
            json.put("contexts", contexts.toJson());
        }
        return json;
    }

}
