/*
 * Immutable value pairing a product id with its Money price. The constructor rejects null for
 * either argument, and equality and hashing combine both fields, so two details match only when
 * both their id and their price are equal.
 */
package io.belriza.core;

import kotlin.jvm.internal.Intrinsics;
import io.belriza.Money;

/**
 * Details of a product.
 * <p>
 * Holds the product id together with its price.
 */
public final class ProductDetail {
  private final String productId;
  private final Money money;

  public ProductDetail(final String productId, final Money money) {
    Intrinsics.checkNotNullParameter(productId, "productId");
    Intrinsics.checkNotNullParameter(money, "money");
    this.productId = productId;
    this.money = money;
  }

  public Money getMoney() {
    return money;
  }

  public String getProductId() {
    return productId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductDetail)) return false;

    ProductDetail that = (ProductDetail) o;

    if (!Intrinsics.areEqual(productId, that.productId)) return false;
    if (!Intrinsics.areEqual(money, that.money)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash starts from the id and folds in the price with a multiplier of 31; both fields are
    // non-null after construction, so neither needs a null guard.
    int result = productId.hashCode();
    result = 31 * result + money.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ProductDetail(productId=" + productId + ", money=" + money + ')';
  }

}
