package ads;

import app.tapjoy.PlacementListener;

/** Hands the session's placement events to the placement listener. */
public final class DeleteConfirmAction {
    public final PlacementListener listener;

    /**
     * The listener is fixed for this object's life.
     */
    public DeleteConfirmAction(PlacementListener listener) {
        this.listener = listener;
    }
}
