package ads;

import java.util.HashMap;

/** Placements by name; callers lock on the map. */
public class PlacementMap<K, V> extends HashMap<K, V> {
}
