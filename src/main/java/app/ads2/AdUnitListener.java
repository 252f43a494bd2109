package app.ads2;

/**
 * The app-facing listener of an ad unit.
 */
public interface AdUnitListener {
}
