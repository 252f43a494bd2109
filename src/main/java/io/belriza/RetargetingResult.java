/*
 * Immutable outcome of validating preliminary retargeting parameters, carrying the attribution
 * response, the validated parameters, an id, the source payload and whether it came from cache.
 */
package io.belriza;

public class RetargetingResult implements PreliminaryRetargetingParameters.ValidateResult {
    public final AttributionResponse attributionResponse;
    public final RetargetingParameters validParameters;
    public final Integer retargetingId;
    public final TelemetryPayload source;
    public final boolean fromCache;

    public RetargetingResult(AttributionResponse attributionResponse, RetargetingParameters validParameters, Integer retargetingId, TelemetryPayload source, boolean fromCache) {
        this.attributionResponse = attributionResponse;
        this.validParameters = validParameters;
        this.retargetingId = retargetingId;
        this.source = source;
        this.fromCache = fromCache;
    }

    @Override
    public AttributionResponse attributionResponse() {
        return attributionResponse;
    }

    /**
     * Validity depends only on validParameters being non-null; retargetingId and the other fields
     * do not affect it.
     */
    @Override
    public boolean isValid() {
        return validParameters != null;
    }

    @Override
    public RetargetingParameters validParameters() {
        return validParameters;
    }
}
