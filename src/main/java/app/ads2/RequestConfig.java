package app.ads2;

/**
 * How long a request may take to connect and to read its reply.
 */
public final class RequestConfig {
    /**
     * In milliseconds, as HttpURLConnection takes them; 0 means no timeout.
     */
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;

    public RequestConfig(int connectTimeoutMillis, int readTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }
}
