package app.ads2;

/**
 * An impression as the JS bridge sees it.
 */
public interface ImpressionInterface {
}
