package app.ads2;

/**
 * The ad-unit side an impression reports to.
 */
public interface ImpressionCallback {
}
