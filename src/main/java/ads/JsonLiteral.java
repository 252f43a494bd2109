package ads;

/** A JSON number kept as its text, so no precision is lost until it is read as a type. */
public final class JsonLiteral extends Number {
    public final String value;

    public JsonLiteral(String value) {
        this.value = value;
    }

    /**
     * Narrows the long, so "4294967297" gives 1.
     */
    @Override public int intValue() { return (int) longValue(); }
    @Override public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // Text like "1.5e3" does not parse as a long; read as a double it gives 1500.
            return (long) doubleValue();
        }
    }
    @Override public float floatValue() { return (float) doubleValue(); }
    @Override public double doubleValue() { return Double.parseDouble(value); }
    @Override public String toString() { return value; }
}
