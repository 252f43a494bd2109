/*
 * Describes a successful product purchase as a predefined user event, storing item id and receipt
 * as dimensions and the price as the value on one builder that build and validate both delegate
 * to.
 */
package io.belriza;

import java.util.Date;

public class PurchaseEvent2 implements PredefinedUserEvent {
    public final UserEventBuilderImpl event;

    public PurchaseEvent2(String itemId, String receipt, Money price, Date date) {
        UserEventBuilderImpl event = new UserEventBuilderImpl(UserEvent.PURCHASE_PRODUCT_SUCCESS, null, null, null, 0.0, null, null, date);
        event.putDimension(ParameterKey.ITEM_ID, itemId);
        event.putDimension(ParameterKey.TOKEN, receipt);

        event.setValue(price);
        this.event = event;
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
