/*
 * Decides whether cached session data is still usable. The data must be fresh by two measures at
 * once: time since the last session and time since install.
 */
package io.belriza;

public class ExpirationChecker implements FetchDecider {
    /**
     * Public and mutable, so callers can change the limits before calling decide.
     */
    public long hoursThreshold = 48;
    public long daysThreshold = 14;
    public long minSessions = 5;

    public ExpirationChecker() {}

    @Override
    public FetchDecision decide(SessionWindow sessionWindow) {
        if (sessionWindow == null) {
            return FetchDecision.NO_DATA;
        }

        long now = System.currentTimeMillis();
        // Values are epoch milliseconds, as compared with currentTimeMillis; 48 hours is
        // 172,800,000 ms.
        long sessionThreshold = sessionWindow.lastSessionAt + hoursThreshold * 60 * 60 * 1000;
        // 14 days is 1,209,600,000 ms; both limits must still be in the future for the data to be
        // VALID.
        long installThreshold = sessionWindow.installedAt + daysThreshold * 24 * 60 * 60 * 1000;

        return now < sessionThreshold && now < installThreshold
                ? FetchDecision.VALID
                : FetchDecision.EXPIRED;
    }
}
