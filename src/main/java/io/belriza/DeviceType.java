package io.belriza;

public enum DeviceType {
    PHONE("phone"),
    /**
     * The wire value is "table", not "tablet"; receivers match on this exact string.
     */
    TABLET("table");

    public final String value;

    DeviceType(String value) {
        this.value = value;
    }

    /** The type as the background user info sends it. */
    public int asInt() {
        return ordinal();
    }

    @Override
    public String toString() {
        return value;
    }
}
