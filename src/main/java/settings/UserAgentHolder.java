package settings;

/**
 * The user agent the ad SDK's requests are sent with: the platform's HTTP agent.
 */
public final class UserAgentHolder {
    public static final UserAgentHolder instance = new UserAgentHolder();

    /**
     * This is read once when the singleton is built. It is null if the property is unset.
     */
    public final String userAgent = System.getProperty("http.agent");
}
