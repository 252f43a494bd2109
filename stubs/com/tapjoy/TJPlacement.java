// Stand-in for the Tapjoy SDK's TJPlacement (com.tapjoy), which is not served: only the member
// the copied Tapjoy internals (ads/, app/tapjoy/) read, its listener c.
package com.tapjoy;

import app.tapjoy.PlacementCallback;

/** A Tapjoy placement; its listener is told when content is ready or missing. */
public class TJPlacement {
    public PlacementCallback c;
}
