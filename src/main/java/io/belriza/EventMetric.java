package io.belriza;

/**
 * Metric that is started, sampled per event, then stopped.
 */
public interface EventMetric {
    void start();

    /**
     * @return acquired metric value
     */
    double measure(
        final PublishableUserEvent event
    );

    void stop();
}
