/*
 * Turns an action type and its JSON body into an Action. Once a placement result arrives, report
 * forwards it to the callback of the matching registered placement. "reward" bodies go through the
 * purchase-item parser, and "purchase" bodies through an inline field loop. report branches on
 * whether the instance is AdContent or AdDetails, and it reads the placement from the shared
 * registry under the registry's lock.
 */
package ads;

import app.tapjoy.ContentRequest;
import app.tapjoy.ContentRequestWithParams;
import app.tapjoy.PlacementCallback;
import app.tapjoy.PlacementRegistry;
import app.tapjoy.PlacementResult;

import com.tapjoy.TJPlacement;

import java.net.MalformedURLException;
import java.util.Arrays;

public abstract class Action implements ResultCallback {

    /**
     * Sorted once at class load, so the array reads custom_action, purchase, reward whatever the
     * literal order.
     */
    public static final String[] ACTION_TYPES = new String[]{"reward"
            , "purchase"
            , "custom_action"};

    static {
        Arrays.sort(ACTION_TYPES);
    }

    /**
     * Returns null for any other type, including custom_action, and for a purchase whose body is
     * JSON null.
     */
    public static Action parse(String actionType, JsonTokenReader reader) throws JsonException, MalformedURLException {
        if ("reward".equals(actionType)) {
            return reader.read(PurchaseItem.PARSER);
        } else if ("purchase".equals(actionType) && !reader.isNull()) {
            String campaignId = "";
            String productId = "";
            JsonTokenReader r = reader;

            // Fields may come in any order and unrecognised names are skipped; a missing or null
            // campaign_id or product_id stays an empty string.
            for (r.expect(3); r.hasNext(); ) {
                String name = r.nextName();

                if ("campaign_id".equals(name)) {
                    campaignId = reader.isNull() ? "" : r.nextString();
                } else if ("product_id".equals(name)) {
                    productId = reader.isNull() ? "" : r.nextString();
                } else {
                    r.skipValue();
                }
            }

            r.expect(4);
            return new PurchaseAction(campaignId, productId);
        }

        return null;
    }

    /**
     * Does nothing unless this is AdContent or AdDetails, and in either branch the result must be
     * a PlacementResult or the cast throws.
     */
    @Override
    public final void report(ActionResult result) {
        if (this instanceof AdContent) {
            AdContent content = (AdContent) this;
            String videoUrl = content.getTitle();
            String clickUrl = content.getDescription();

            PlacementResult placement = (PlacementResult) result;
            TJPlacement tjPlacement = null;

            // The registry map is shared, so the lookup holds its monitor; the callback itself
            // runs after the lock is released.
            synchronized (PlacementRegistry.placements) {
                tjPlacement = PlacementRegistry.placements.get(placement.name);
            }

            if (tjPlacement != null) {
                PlacementCallback placementCallback = tjPlacement.c;
                if (placementCallback != null) {
                    placementCallback.onContentReady(tjPlacement, new ContentRequest(placement, videoUrl), clickUrl);
                }
            }
        } else if (this instanceof AdDetails) {
            AdDetails adDetailsAction = (AdDetails) this;
            String title = adDetailsAction.getTitle();
            String description = adDetailsAction.getText();
            int campaignId = adDetailsAction.getIconId();
            String backendUrl = adDetailsAction.getUrl();

            PlacementResult placement = (PlacementResult) result;
            TJPlacement tjPlacement = null;

            synchronized (PlacementRegistry.placements) {
                tjPlacement = PlacementRegistry.placements.get(placement.name);
            }

            if (tjPlacement != null) {
                PlacementCallback placementCallback = tjPlacement.c;
                if (placementCallback != null) {
                    placementCallback.onContentFailed(tjPlacement, new ContentRequestWithParams(placement, title, backendUrl), description, campaignId);
                }
            }
        }
    }
}
