/*
 * Carries the placement name reported to a result callback; the caller argument is not stored.
 */
package app.tapjoy;

import ads.ActionResult;

public final class PlacementResult implements ActionResult {

    public final String name;

    public PlacementResult(final PlacementListener caller, final String s) {
        this.name = s;
    }

}
