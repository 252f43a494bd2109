/*
 * Immutable record of one purchase: the product ids, the purchase token, a quantity and the raw
 * purchase JSON. The constructor rejects null for the three reference fields but stores the
 * quantity as given, with no range check. Equality and hashing cover all four fields.
 */
package io.belriza.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents the details of a product purchase.
 * <p>
 * This data class encapsulates the information related to a purchased product,
 * including its IDs, purchase token, quantity, and the JSON representation of the purchase.
 * </p>
 */
public final class ProductPurchase {
  /**
   * The list reference passed in is stored without a copy, so later changes the caller makes to
   * that list show through getProductIds.
   */
  private final List productIds;
  private final String purchaseToken;
  private final int quantity;
  private final String purchaseJson;

  public ProductPurchase(final List<String> productIds, final String purchaseToken,
      final int quantity, final String purchaseJson) {
    Intrinsics.checkNotNullParameter(productIds, "productIds");
    Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
    Intrinsics.checkNotNullParameter(purchaseJson, "purchaseJson");
    this.productIds = productIds;
    this.purchaseToken = purchaseToken;
    this.quantity = quantity;
    this.purchaseJson = purchaseJson;
  }

  public List<String> getProductIds() {
    return productIds;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public int getQuantity() {
    return quantity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductPurchase)) return false;

    ProductPurchase that = (ProductPurchase) o;

    if (!Intrinsics.areEqual(productIds, that.productIds)) return false;
    if (!Intrinsics.areEqual(purchaseToken, that.purchaseToken)) return false;
    // Quantity is compared by value, while the other fields use null-tolerant equality even though
    // the constructor keeps them non-null.
    if (quantity != that.quantity) return false;
    if (!Intrinsics.areEqual(purchaseJson, that.purchaseJson)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = productIds.hashCode();
    result = 31 * result + purchaseToken.hashCode();
    // Example: a quantity of 2 adds 2 after the running hash is multiplied by 31, so purchases
    // that differ only in quantity usually hash apart.
    result = 31 * result + quantity;
    result = 31 * result + purchaseJson.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "ProductPurchase(productIds=" + productIds + ", purchaseToken=" + purchaseToken
        + ", quantity=" + quantity + ", purchaseJson=" + purchaseJson + ')';
  }

}
