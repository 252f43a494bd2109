/*
 * Predefined purchase event that fills one builder with item id, token and money at construction;
 * build and validate both delegate to that builder.
 */
package io.belriza;

import java.util.Date;

public class PurchaseEvent implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public PurchaseEvent(String itemId, String token, Money money, Date purchaseDate) {
        // Only the event type and purchaseDate go into the constructor; item id, token and money
        // are added afterwards through putDimension and setValue.
        UserEventBuilderImpl builder = new UserEventBuilderImpl(UserEvent.PURCHASE_SUBSCRIPTION_SUCCESS, null, null, null, 0.0, null, null, purchaseDate);
        builder.putDimension(ParameterKey.ITEM_ID, itemId);
        builder.putDimension(ParameterKey.TOKEN, token);
        builder.setValue(money);
        event = builder;
    }

    @Override
    public PublishableUserEvent build() {
        return event.build();
    }

    @Override
    public void validate() throws InvalidFieldException {
        event.validate();
    }
}
