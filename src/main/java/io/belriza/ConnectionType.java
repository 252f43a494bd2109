/*
 * Network connection kinds, each carrying a lowercase string value.
 */
package io.belriza;

public enum ConnectionType {
    OFFLINE("offline"),
    BLUETOOTH("bluetooth"),
    ETHERNET("ethernet"),
    CELLULAR_UNKNOWN("cellular_unknown"),
    CELLULAR_2G("cellular_2g"),
    CELLULAR_3G("cellular_3g"),
    CELLULAR_4G("cellular_4g"),
    CELLULAR_5G("cellular_5g"),
    VPN("vpn"),
    WIFI("wifi"),
    UNKNOWN("unknown");

    public final String value;

    ConnectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Concatenation or JSON therefore yields e.g. "cellular_4g" rather than the constant name.
        return value;
    }
}
