package io.belriza;

/**
 * The previous session as the fetch rules see it: from the last session's start to now, and when
 * the app was first started.
 */
public final class SessionWindow {
    /**
     * Epoch milliseconds. loadSessionWindow gives start and lastSessionAt the same value.
     */
    public final long start;
    public final long end;
    public final long lastSessionAt;
    public final long installedAt;

    public SessionWindow(long start, long end, long lastSessionAt, long installedAt) {
        this.start = start;
        this.end = end;
        this.lastSessionAt = lastSessionAt;
        this.installedAt = installedAt;
    }
}
