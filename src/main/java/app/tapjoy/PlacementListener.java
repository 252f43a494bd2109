/*
 * Forwards placement events, keyed by placement name, to the callback of the matching registered
 * TJPlacement. Shown and result events first report a PlacementResult to the given callback when
 * one is supplied. Shown and skipped events look the placement up in the shared registry and, if
 * it is found, call onContentReady or onContentUnavailable. Close events do nothing.
 */
package app.tapjoy;

import com.tapjoy.TJPlacement;

import ads.ResultCallback;
import ads.PlacementEvents;

public final class PlacementListener implements PlacementEvents {

    @Override
    public final void onPlacementShown(
            final String placementName, final String content, final ResultCallback callback
    ) {
        if (callback != null) {
            callback.report(new PlacementResult(this, placementName));
        }
        final TJPlacement placement;
        // The registry is static and shared, so the lookup holds its lock, which is released
        // before any callback runs.
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }
        if (placement != null) {
            // Content is handled only for a registered placement, and before its listener hears
            // that content is ready.
            ConnectManager.handleContent(content);
            final PlacementCallback listener = placement.c;
            if (listener != null) {
                listener.onContentReady(placement);
            }
        }
    }

    @Override
    public final void onPlacementResult(final String placementName, final ResultCallback callback) {
        if (callback != null) {
            callback.report(new PlacementResult(this, placementName));
        }
    }

    @Override
    public final void onPlacementSkipped(final String placementName) {
        final TJPlacement placement;
        synchronized (PlacementRegistry.placements) {
            placement = PlacementRegistry.placements.get(placementName);
        }
        if (placement != null) {
            final PlacementCallback listener = placement.c;
            if (listener != null) {
                listener.onContentUnavailable(placement);
            }
        }
    }

    @Override
    public final void onPlacementClosed(final String placementName) {
    }

}
