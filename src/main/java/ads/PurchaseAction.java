package ads;

/** A placement's purchase request: the campaign and the product to buy. */
public final class PurchaseAction extends Action implements AdContent {
    public final String campaignId;
    public final String productId;

    public PurchaseAction(String campaignId, String productId) {
        this.campaignId = campaignId;
        this.productId = productId;
    }

    /**
     * The title is the campaign id, and the description is the product id.
     */
    @Override
    public String getTitle() {
        return campaignId;
    }

    @Override
    public String getDescription() {
        return productId;
    }
}
