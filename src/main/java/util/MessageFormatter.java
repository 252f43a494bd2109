package util;

/**
 * Helpers for the ad SDK's enums kept as int codes (0 stands for null): the type name and the
 * null check.
 */
public final class MessageFormatter {
    /** Names a tracking event type code: 1 info, 2 error, 3 critical. */
    public static String format(int type) {
        switch (type) {
            case 1:
                return "INFO";
            case 2:
                return "ERROR";
            case 3:
                return "CRITICAL";
            default:
                // 0 and unknown codes give the text "null".
                return "null";
        }
    }

    /** Throws when a required enum argument was null (code 0). */
    public static void check(int code, String name) {
        // Only 0 means null. Any other code, valid or not, passes.
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
