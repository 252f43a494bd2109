package app.ads2;

import java.util.concurrent.TimeUnit;

/**
 * The cache lifetime is seven days, which is 604800 seconds.
 */
public interface CacheDefaults {
    int cacheTtlSeconds = (int) TimeUnit.DAYS.toSeconds(7L);
    boolean defaultsInitialized = initDefaults();

    // Remaining static setup; the computed value is not kept.
    static boolean initDefaults() {
        TimeUnit.SECONDS.toMillis(15L);
        return true;
    }
}
