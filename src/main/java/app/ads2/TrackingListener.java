package app.ads2;

/**
 * Receives the VAST tracking events the template reports.
 */
public interface TrackingListener {
}
