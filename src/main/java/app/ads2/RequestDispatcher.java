package app.ads2;

/**
 * What the executor hands finished requests to.
 */
public interface RequestDispatcher {
}
