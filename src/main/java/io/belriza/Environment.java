/*
 * Builds endpoint URLs by joining the base URL, a slash and the endpoint's path; the debug flag is
 * only stored and reported.
 */
package io.belriza;

/**
 * Where the SDK sends its requests. The collector's base URL is the `belriza.url` system property.
 */
public final class Environment {
    public enum Endpoint {
        ATTRIBUTION("attribution"),
        EVENTS("events"),
        LOGS("logs"),
        CUSTOM_USER_ID("ids/custom-user-id"),
        FIREBASE_ID("ids/firebase"),
        SIGN_IP_V4("sign/ipv4"),
        SIGN_IP_V6("sign/ipv6"),
        USER_INFO("user-info");

        public final String path;

        Endpoint(String path) {
            this.path = path;
        }
    }

    public static final Environment PRODUCTION = new Environment(false);
    public static final Environment DEBUG = new Environment(true);

    private final boolean debug;

    public Environment(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getBaseUrl() {
        // The property is read on every call, so a change applies to every URL built after it.
        return System.getProperty("belriza.url", "");
    }

    /**
     * For example, a base of X with EVENTS gives X/events.
     */
    public String url(Endpoint endpoint) {
        return getBaseUrl() + "/" + endpoint.path;
    }
}
