/*
 * Tracker.Listener implementation that declares no members of its own.
 */
package ads;

public final class EmptyListener implements Tracker.Listener {
}
