package io.belriza;

/**
 * Retargeting parameters read from the start intent before attribution confirms them; validate()
 * resolves once the collector's answer is known.
 */
public interface PreliminaryRetargetingParameters {
    /**
     * The future resolves with a ValidateResult.
     */
    AsyncFuture validate();

    /** The confirmed outcome validate() resolves with. */
    interface ValidateResult {
        AttributionResponse attributionResponse();

        /**
         * When this is false, validParameters should not be relied on.
         */
        boolean isValid();

        RetargetingParameters validParameters();
    }
}
