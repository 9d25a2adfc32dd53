// Stand-in for Unity Ads' player metadata (see com/unity3d/ads/UnityAds.java): it keeps the server id.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {
    private String serverId;

    public PlayerMetaData(Context context) {}

    public void setServerId(String serverId) { this.serverId = serverId; }

    /**
     * Empty here, unlike Unity Ads, where commit passes the metadata to the SDK.
     */
    public void commit() {}
}
