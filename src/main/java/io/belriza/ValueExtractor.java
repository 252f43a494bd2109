/*
 * Converter with two shared instances: userIdExtractor reads the user id from an
 * AttributionResponse, and valueExtractor reads validParameters from a RetargetingResult.
 */
package io.belriza;

public final class ValueExtractor implements Converter {
    public static final ValueExtractor userIdExtractor = new ValueExtractor(0);
    public static final ValueExtractor valueExtractor = new ValueExtractor(1);
    // Selects which value convert returns.
    public final int kind;

    public ValueExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object convert(Object obj) {
        // kind 0 selects the user id, and any other value takes the retargeting branch; the input
        // must match the chosen type or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AttributionResponse) obj).getUserId();
            default:
                return ((RetargetingResult) obj).validParameters;
        }
    }
}
