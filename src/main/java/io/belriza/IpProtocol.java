/*
 * Pairs each IP version with its signing endpoint, a label and a ClaimDuration metric in
 * milliseconds. Both metrics share one name and differ only in their Protocol dimension, so the
 * two protocols can be told apart under a single metric.
 */
package io.belriza;

import java.util.Collections;

public enum IpProtocol {
    IPv4(
            Environment.Endpoint.SIGN_IP_V4,
            "SignIPv4",
            new Metric(
                    "ClaimDuration",
                    Collections.singletonMap("Protocol", "IPv4"),
                    MetricUnit.MILLISECONDS
            )
    ),
    IPv6(
            Environment.Endpoint.SIGN_IP_V6,
            "SignIPv6",
            new Metric(
                    "ClaimDuration",
                    Collections.singletonMap("Protocol", "IPv6"),
                    MetricUnit.MILLISECONDS
            )
    );

    public final Environment.Endpoint sign;
    public final String label;
    public final Metric metric;

    IpProtocol(Environment.Endpoint sign, String label, Metric metric) {
        this.sign = sign;
        this.label = label;
        this.metric = metric;
    }

    public Metric getMetric() {
        return metric;
    }

    public String getLabel() {
        return label;
    }
}
