/*
 * Action request for a placement result; the constructor ignores both arguments and stores
 * nothing.
 */
package app.tapjoy;

import com.tapjoy.TJActionRequest;

public final class ContentRequest implements TJActionRequest {

    public ContentRequest(final PlacementResult callerContext, final String s) {}

}
