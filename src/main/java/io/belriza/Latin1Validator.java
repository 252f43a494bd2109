package io.belriza;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;

/**
 * String checks used by event validation, and the process-wide SDK instance reference.
 */
public final class Latin1Validator {
    /** Id of the main thread, -1 until first looked up. */
    public static long mainThreadId = -1L;
    /** The SDK instance that was built last; guarded by this class. */
    public static Reference instanceRef;

    private Latin1Validator() {
    }

    public static boolean isLatin1(String value) {
        // A new encoder is made per call because a CharsetEncoder keeps state and cannot be shared
        // between threads.
        return StandardCharsets.ISO_8859_1.newEncoder().canEncode(value);
    }

    /** A field value: Latin-1 and shorter than 256 characters. */
    public static boolean isValid(String value) {
        // Null is invalid, and so is a value of 256 or more characters; the longest valid value
        // has 255.
        return value != null && value.length() < 256 && isLatin1(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * This is synchronized on the class, like the write in Sdk's constructor. It returns null when
     * no SDK was built or the built one has been collected.
     */
    public static synchronized Sdk getSdk() {
        return instanceRef == null ? null : (Sdk) instanceRef.get();
    }
}
