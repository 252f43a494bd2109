// Stands in for an AppLovin SDK internal (com.applovin.impl.adview.q_2, not served here): the
// interstitial wrapper a full-screen ad activity belongs to. Name only.
package com.applovin.impl.adview;

public class q_2 {
}
