package io.belriza;

/**
 * Told of retargeting parameters read from a new intent.
 */
public interface PreliminaryRetargetingParametersListener {
    /**
     * Called before attribution confirms the parameters; they may still prove invalid.
     */
    void onPreliminaryRetargetingParameters(PreliminaryRetargetingParameters parameters);
}
