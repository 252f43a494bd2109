package util;

/**
 * Helpers for the ad SDK's enums kept as int codes, where code n is the constant of ordinal n - 1.
 */
public final class Codes {
    public static int ordinal(int code) {
        // Example: code 1 gives ordinal 0.
        return code - 1;
    }

    /** All the codes of an enum with {@code count} values: 1 to count. */
    public static int[] sequence(int count) {
        // Example: count 3 gives [1, 2, 3]. 0 gives an empty array, and a negative count throws.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int hash(int code) {
        // The code is its own hash.
        return code;
    }

    /** Names an advertising id state code. */
    public static String advertisingIdState(int code) {
        switch (code) {
            case 1:
                return "TRACKING_ENABLED";
            case 2:
                return "TRACKING_LIMITED";
            case 3:
                return "TRACKING_UNKNOWN";
            default:
                // Unknown codes give the string "null", not a null reference.
                return "null";
        }
    }
}
