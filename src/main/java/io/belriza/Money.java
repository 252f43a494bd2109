package io.belriza;

/**
 * An amount with its ISO 4217 currency code, as purchase events carry it.
 */
public final class Money {
    private final double value;
    private final String currency;

    public Money(double value, String currency) {
        this.value = value;
        this.currency = currency;
    }

    public double getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The amount must be finite and the currency three Latin letters.
     */
    public void validate() throws InvalidFieldException {
        // This rejects NaN and both infinities; zero and negative amounts pass.
        if (!Double.isFinite(value)) {
            throw new InvalidFieldException("value", value);
        }
        // Either letter case passes, so "usd" is accepted as well as "USD".
        if (currency == null || !currency.matches("[A-Za-z]{3}")) {
            throw new InvalidFieldException("currency", currency, 3, "ISO 4217");
        }
    }
}
