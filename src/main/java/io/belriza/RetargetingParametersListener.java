package io.belriza;

/**
 * Told of the retargeting parameters attribution confirmed.
 */
public interface RetargetingParametersListener {
    void onRetargetingParameters(RetargetingParameters parameters);
}
