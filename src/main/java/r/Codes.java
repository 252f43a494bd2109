package r;

/** Helpers for enums kept as int codes numbered from 1. */
public final class Codes {
    /** The zero-based position of a token code. */
    public static int tokenOrdinal(int token) {
        // Example: token 1 gives 0. Code 0 gives -1, which no enum has.
        return token - 1;
    }
}
