/*
 * Reports navigation outcomes as events tagged with an ad type and a location. Failures go out
 * through AdErrorEvent.create under the name navigation_failure, and successes as a SuccessEvent
 * named navigation_success. Both are sent through RewardUtils.dispatchEvent.
 */
package app.ads2;

import app.rewards.RewardUtils;

public final class NavigationReporter {
    public final String adType;
    public final String location;

    /**
     * The no-argument form fills both fields with placeholder text.
     */
    public NavigationReporter() {
        this.adType = "missing ad type";
        this.location = "missing location";
    }

    public final void reportFailure(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        RewardUtils.dispatchEvent(AdErrorEvent.create("navigation_failure", message, this.adType, this.location));
    }

    public final void reportSuccess(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        RewardUtils.dispatchEvent(new SuccessEvent("navigation_success", message, this.adType, this.location, null, 32));
    }

    /**
     * Only adType is checked for null, so location may be null and is passed into events as is.
     */
    public NavigationReporter(String adType, String location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adType, "adType");
        this.adType = adType;
        this.location = location;
    }
}
