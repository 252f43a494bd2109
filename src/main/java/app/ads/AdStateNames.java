package app.ads;

import app.rewards.RewardUtils;
import util.Codes;

public final class AdStateNames {
    /**
     * @return list with two elements
     */
    public static int[] getTwoStepCodes() {
        return Codes.sequence(2);
    }

    /**
     * @return list with three elements
     */
    public static int[] getThreeStepCodes() {
        return Codes.sequence(3);
    }

    /**
     * Maps a code to its byte value; any code other than 1 or 2 is invalid.
     *
     * @param otherSideCode
     * @return byte value for a valid code
     */
    public static byte codeFor(int otherSideCode) {
        // Only codes 1 and 2 map to a byte. Any other code throws, because throwing null raises a
        // NullPointerException.
        switch (otherSideCode) {
            case 1:
                return 2;

            case 2:
                return 49;

            default:
                throw null;
        }
    }

    /**
     * Sets a boolean on the given data and sends the reply to the request.
     *
     * @param key     key to set on contig
     * @param value   value to set for key on contig
     * @param request request to be acknowledged
     * @param reply   reply sent for the request
     */
    public static void setAndReply(MessageData contig, String key, boolean value,
                                    AdMessage request, MessageData reply) {
        // The key is set on the data before the reply goes out, so the receiver sees the updated
        // value.
        RewardUtils.putBoolean(contig, key, value);
        request.reply(reply).send();
    }

    /**
     * Maps an end-reason code from 1 to 6 to its name.
     */
    public static String endReasonName(int endReason) {
        switch (endReason) {
            case 1:
                return "START";

            case 2:
                return "END_SIMPLY";

            case 3:
                return "END_REPLACED";

            case 4:
                return "END_MOVED";

            case 5:
                return "END_CLOBBERED_BY_PREV";

            case 6:
                return "END_CLOBBERED_BY_NEXT";

            default:
                // An unknown code returns the text "null", not a null reference, so callers can
                // log the result without a check.
                return "null";
        }
    }

    /**
     * Maps a result code from 1 to 4 to its name, for example 3 to "FATAL_ERROR"; an unknown code
     * gives "null".
     */
    public static String resultName(int result) {
        switch (result) {
            case 1:
                return "OK";

            case 2:
                return "TRANSIENT_ERROR";

            case 3:
                return "FATAL_ERROR";

            case 4:
                return "INVALID_PAYLOAD";

            default:
                return "null";
        }
    }

    /**
     * Maps a state code from 1 to 8 to its name, in load order from "NONE" to "LOADED"; an unknown
     * code gives "null".
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "NONE";

            case 2:
                return "READY_TO_LOAD";

            case 3:
                return "STARTED_LOADING";

            case 4:
                return "FIRST_AUCTION";

            case 5:
                return "AUCTION";

            case 6:
                return "LOADING";

            case 7:
                return "RELOADING";

            case 8:
                return "LOADED";

            default:
                return "null";
        }
    }
}
