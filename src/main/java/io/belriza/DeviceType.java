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

    @Override
    public String toString() {
        return value;
    }
}
