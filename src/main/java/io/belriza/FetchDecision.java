/*
 * Each decision is an immutable set of flags chosen from the named constants; the four-argument
 * constructor fixes the delay at 750 ms.
 */
package io.belriza;

/**
 * What the fetch rules decided for this start: whether attribution is fetched from the collector
 * (refresh) or a stored answer may be used, how strongly (priority, sticky), and whether the
 * stored config may be reused.
 */
public final class FetchDecision {
    public static final FetchDecision INITIAL = new FetchDecision(0, false, true, false);
    public static final FetchDecision DEFAULT = new FetchDecision(0, false, true, false);
    public static final FetchDecision AFTER_LONG_GAP = new FetchDecision(1, true, true, false);
    public static final FetchDecision NO_RETARGETING = new FetchDecision(0, false, true, false);
    public static final FetchDecision RETARGETING = new FetchDecision(2, true, false, true);
    public static final FetchDecision NO_DATA = new FetchDecision(0, true, true, false);
    public static final FetchDecision VALID = new FetchDecision(0, false, true, false);
    public static final FetchDecision EXPIRED = new FetchDecision(1, true, true, false);
    /**
     * NEW_INTENT has the highest priority and the only zero delay of the constants, and like
     * RETARGETING it turns off caching and is sticky.
     */
    public static final FetchDecision NEW_INTENT = new FetchDecision(3, true, false, true, 0L);

    public final int priority;
    public final boolean fetchAllowed;
    public final boolean cacheable;
    public final boolean sticky;
    public final boolean refresh;
    public final boolean reuseConfig;
    public final boolean reuseConfigAlways;
    public final long delayMillis;

    public FetchDecision(int priority, boolean fetchAllowed, boolean cacheable, boolean sticky) {
        this(priority, fetchAllowed, cacheable, sticky, 750L);
    }

    public FetchDecision(int priority, boolean fetchAllowed, boolean cacheable, boolean sticky, long delayMillis) {
        this.priority = priority;
        this.fetchAllowed = fetchAllowed;
        this.cacheable = cacheable;
        this.sticky = sticky;
        // refresh mirrors fetchAllowed and reuseConfig mirrors cacheable, so either name reads the
        // same value; reuseConfigAlways is false in every instance.
        this.refresh = fetchAllowed;
        this.reuseConfig = cacheable;
        this.reuseConfigAlways = false;
        this.delayMillis = delayMillis;
    }
}
