package io.belriza;

import java.util.UUID;

/**
 * The device id the SDK sends: a hashed Android id, or a random one when none is usable.
 */
public final class DeviceIdValue {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final String value;

    public DeviceIdValue(String value) {
        this.value = value;
    }

    public static String generate() {
        // Example: a random UUID becomes "ag_" followed by its 32 hex digits, 35 characters in
        // all.
        return "ag_" + UUID.randomUUID().toString().replace("-", "");
    }
}
