/*
 * Maps integer consent codes to CCPA-style consent strings, opt-out flags and labels.
 */
package io.belriza;

import enums.Codes;

public final class CcpaUtils {

    /**
     * 1 gives "1YY-" and 2 gives "1YN-"; any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static String consentCode(int consent) {
        switch (consent) {
            case 1:
                return "1YY-";
            case 2:
                return "1YN-";
        }
        throw null;
    }

    /**
     * Values 1 to 3 are recognised; 1 and 3 count as opted out.
     */
    public static boolean isSaleOptedOut(int consent) {
        switch (consent) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
        }
        throw null;
    }

    /**
     * Unlike the other lookups, unknown values return the literal string "null" instead of
     * throwing.
     */
    public static String saleOptLabel(int consent) {
        switch (consent) {
            case 1:
                return "OPT_OUT_SALE";
            case 2:
                return "OPT_IN_SALE";
        }
        return "null";
    }

    public static int[] getDefaultSet() {
        return Codes.values(3);
    }
}
