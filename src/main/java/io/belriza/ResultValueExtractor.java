/*
 * Casts its argument to RetargetingResult and returns that result's attribution response.
 */
package io.belriza;

public final class ResultValueExtractor implements Converter {
    public static final ResultValueExtractor INSTANCE = new ResultValueExtractor();

    @Override
    public final Object convert(Object retargetingResult) {
        // Any other argument type throws ClassCastException.
        return ((RetargetingResult) retargetingResult).attributionResponse;
    }
}
