// Stand-in for Unity Ads' ad activity (see com/unity3d/ads/UnityAds.java); the stand-in shows no screen.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {}
