// Stand-in for Unity Ads' show options (see UnityAds.java).
package com.unity3d.ads;

public class UnityAdsShowOptions {}
