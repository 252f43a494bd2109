package app.ads2;

/**
 * Told how loading an ad state ended.
 */
public interface LoadCallback {
}
