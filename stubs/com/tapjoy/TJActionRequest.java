// Stand-in for the Tapjoy SDK's TJActionRequest (com.tapjoy), which is not served: the type
// app/tapjoy's requests implement.
package com.tapjoy;

/** A purchase or reward request a placement hands to the app. */
public interface TJActionRequest {
}
