// Stands in for the Unity Ads SDK's BiddingBaseManager (not served here): only the static lambda
// body the app's merged lambda calls. No bidding runs here, so it does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager manager, String token) {
    }
}
