package io.belriza.core;

/**
 * An enumeration representing product types.
 * {@link #getValue()} provides the String value for each product type.
 */
public enum ProductType {
  /**
   * One-time in-app purchases.
   */
  INAPP("inapp"),

  /**
   * Subscriptions.
   */
  SUBS("subs");

  private final String value;

  /**
   * Each constant keeps the lowercase string that getValue returns, such as "inapp" for INAPP.
   */
  ProductType(final String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
