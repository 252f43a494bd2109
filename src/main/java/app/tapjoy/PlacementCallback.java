package app.tapjoy;

import com.tapjoy.TJPlacement;

/** Told what a placement's request brought: content, a purchase or reward request, or nothing. */
public interface PlacementCallback {
    void onContentReady(TJPlacement placement);

    /**
     * This overload carries the product id of a purchase request.
     */
    void onContentReady(TJPlacement placement, ContentRequest request, String productId);

    void onContentFailed(TJPlacement placement, ContentRequestWithParams request, String itemId, int quantity);

    void onContentUnavailable(TJPlacement placement);
}
