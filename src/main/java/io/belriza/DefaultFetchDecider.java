package io.belriza;

public class DefaultFetchDecider implements FetchDecider {
    @Override
    public FetchDecision decide(SessionWindow windowOrNull) {
        // With no window, the default fetch applies.
        if (windowOrNull == null) {
            return FetchDecision.DEFAULT;
        }
        // gaps of up to 15 minutes count as the default case
        return windowOrNull.end - windowOrNull.start <= 900000L ? FetchDecision.DEFAULT : FetchDecision.AFTER_LONG_GAP;
    }
}
