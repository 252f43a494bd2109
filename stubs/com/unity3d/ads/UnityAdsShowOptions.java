// Stand-in for Unity's com.unity3d.ads.UnityAdsShowOptions: extra show options; none are set here.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
