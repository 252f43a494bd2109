package g;

/** Names of the JSON reader's token codes (1 to 10). */
public final class JsonTokenType {
    private static final String[] NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT", "NAME",
            "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    public static String describe(int token) {
        // Codes are 1-based: 1 gives BEGIN_ARRAY and 10 END_DOCUMENT; anything outside gives
        // "null".
        return token >= 1 && token <= NAMES.length ? NAMES[token - 1] : "null";
    }
}
