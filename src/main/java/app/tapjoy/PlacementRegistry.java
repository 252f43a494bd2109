/*
 * Holds one process-wide map from placement name to placement, which PlacementListener reads while
 * holding its lock.
 */
package app.tapjoy;

import com.tapjoy.TJPlacement;

import ads.PlacementMap;

public class PlacementRegistry {

    public static PlacementMap<String, TJPlacement> placements = new PlacementMap<>();

}
