package app.ads2;

/**
 * Makes the SDK's ad requests; the cache's file ordering is built for one.
 */
public interface AdRequestFactory {
}
