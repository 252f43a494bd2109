package app.ads2;

/**
 * Where the executor keeps requests while they are sent.
 */
public interface RequestCache {
}
