package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The network parts requests are executed with: timeouts (made once, when first needed), and the
 * request cache and dispatcher, none by default.
 */
public class NetworkModule {
    /**
     * 10000 ms for both connect and read, built on first access and then reused.
     */
    public final Lazy<RequestConfig> requestConfig = LazyKt.lazy(() -> new RequestConfig(10000, 10000));

    public RequestCache requestCache() {
        return null;
    }

    public RequestDispatcher requestDispatcher() {
        return null;
    }
}
