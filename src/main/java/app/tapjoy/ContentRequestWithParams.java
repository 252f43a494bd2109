/*
 * Action request for a placement result and two strings; the constructor ignores every argument
 * and stores nothing.
 */
package app.tapjoy;

import com.tapjoy.TJActionRequest;

public final class ContentRequestWithParams implements TJActionRequest {

    public ContentRequestWithParams(
            final PlacementResult callerContext, final String s, final String s1
    ) {}

}
