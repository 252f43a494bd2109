package app.ads2;

/**
 * Marker interface with no members, used only as a type tag.
 */
public interface PlacementMarker {
}
