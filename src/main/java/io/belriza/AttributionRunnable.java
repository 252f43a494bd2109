/*
 * Waits on the attribution future, then applies a successful result in this order: ids to the
 * logger, stored user and install ids, the owner's install id, listeners, then the preliminary
 * promise. Any Throwable on that path instead records the failure time, logs it, replays the saved
 * answer if given, and rejects the promise.
 */
package io.belriza;

import io.belriza.core.UuidProvider;

/**
 * Waits for an attribution fetch and applies its answer: ids, install id, listeners and the
 * preliminary parameters. A failed fetch records its time, so a later fetch retries it, and falls
 * back to the stored answer when there is one.
 */
public final class AttributionRunnable implements Runnable {
    private final BelriZaOwner owner;
    private final AsyncFuture future;
    private final AttributionResponse savedAttribution;
    private final SessionWindow sessionWindow;
    private final FetchDecision overrideDecision;
    private final FetchDecision decision;

    public AttributionRunnable(BelriZaOwner owner, AsyncFuture future, AttributionResponse savedAttribution,
                               SessionWindow sessionWindow, FetchDecision overrideDecision, FetchDecision decision) {
        this.owner = owner;
        this.future = future;
        this.savedAttribution = savedAttribution;
        this.sessionWindow = sessionWindow;
        this.overrideDecision = overrideDecision;
        this.decision = decision;
    }

    @Override
    public void run() {
        // Read once before waiting, so the promise that is settled is the one present when the run
        // began.
        final DeepLinkPromise preliminary = owner.preliminaryParameters;
        try {
            // The result must be a RetargetingResult; a failed fetch or a wrong type throws here
            // and lands in the catch.
            final RetargetingResult result = (RetargetingResult) future.get();
            final AttributionResponse response = result.attributionResponse;
            owner.logger.associateIds(response.getUserId(), response.getInstallId());
            UuidProvider.setStoredUserId(owner.context, response.getUserId());
            UuidProvider.setInstallId(owner.context, response.getInstallId());
            owner.updateInstallId(result);
            owner.onAttribution(response);
            if (preliminary != null) {
                preliminary.resolveWith(result);
            }
        } catch (Throwable e) {
            // The failure time is written under the owner's monitor, so readers that lock the
            // owner see a complete value.
            synchronized (owner) {
                owner.lastFailureTime = System.currentTimeMillis();
            }
            owner.logger.error("Failed to get attribution", e);
            // The stored answer is replayed only when one was passed in; the preliminary promise
            // is rejected either way.
            if (savedAttribution != null) {
                owner.onAttribution(savedAttribution);
            }
            if (preliminary != null) {
                preliminary.reject(e);
            }
        }
    }
}
