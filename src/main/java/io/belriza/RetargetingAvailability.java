/*
 * Fixes the retargeting fetch decision at construction, from whether preliminary parameters were
 * given; decide ignores the previous session window.
 */
package io.belriza;

public class RetargetingAvailability implements FetchDecider {
    public final boolean hasParameters;

    public RetargetingAvailability(PreliminaryRetargetingParameters preliminaryRetargetingParameters) {
        this.hasParameters = preliminaryRetargetingParameters != null;
    }

    @Override
    public FetchDecision decide(SessionWindow previous) {
        return hasParameters ? FetchDecision.RETARGETING : FetchDecision.NO_RETARGETING;
    }
}
