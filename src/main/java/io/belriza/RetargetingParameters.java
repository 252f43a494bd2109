package io.belriza;

import java.util.Map;

/**
 * Retargeting parameters as the collector confirmed them.
 */
public final class RetargetingParameters extends DeepLinkBase {
    public RetargetingParameters(String uri, Map<String, String> parameters) {
        // Parameters confirmed this way are passed to the base with false.
        super(false, uri, parameters);
    }
}
