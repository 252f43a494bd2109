/*
 * Immutable description of a metric: its name, a unit that defaults to COUNT, and default
 * dimensions that getFields also exposes as the LoggerFields map.
 */
package io.belriza;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Metric implements LoggerFields {
    private final String metric;
    private final Map defaultDimensions;
    private final MetricUnit unit;

    public Metric(String metric) {
        this(metric, Collections.emptyMap(), MetricUnit.COUNT);
    }

    public Metric(String metric, MetricUnit unit) {
        this(metric, Collections.emptyMap(), unit);
    }

    public Metric(String metric, Map defaultDimensions, MetricUnit unit) {
        this.metric = metric;
        // An empty input maps to the shared empty map. A null map throws NullPointerException
        // here.
        if (defaultDimensions.isEmpty()) {
            this.defaultDimensions = Collections.emptyMap();
        } else {
            // Copying before wrapping keeps later changes to the caller's map from showing
            // through.
            this.defaultDimensions = Collections.unmodifiableMap(new HashMap(defaultDimensions));
        }

        this.unit = unit;
    }

    public Map<String, String> getDefaultDimensions() {
        return this.defaultDimensions;
    }

    @Override
    public Map<String, String> getFields() {
        return getDefaultDimensions();
    }

    public String getMetric() {
        return this.metric;
    }

    public MetricUnit getUnit() {
        return this.unit;
    }
}
