/*
 * Builds a SESSION_DEEPLINK_NOT_HANDLED event with the given date. installId goes into the
 * SESSION_ID dimension and url into URL; build and validate delegate to the wrapped builder.
 */
package io.belriza;

import java.util.Date;

public class SessionUrlUserEvent implements PredefinedUserEvent {

    public final UserEventBuilderImpl builder;

    public SessionUrlUserEvent(final String installId, final String url, final Date date) {
        builder = new UserEventBuilderImpl(
                UserEvent.SESSION_DEEPLINK_NOT_HANDLED,
                null,
                null,
                null,
                0.0,
                null,
                null,
                date
        );
        // putDimension skips null or empty strings, so a missing id or url adds no dimension.
        builder.putDimension(ParameterKey.SESSION_ID, installId);
        builder.putDimension(ParameterKey.URL, url);
    }

    @Override
    public PublishableUserEvent build() {
        return builder.build();
    }

    @Override
    public void validate() throws InvalidFieldException {
        builder.validate();
    }

}
