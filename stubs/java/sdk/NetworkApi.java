// Stand-in for the Fyber SDK's start call (renamed into this package by the app; an offerwall service
// that can't be had here): it keeps the app id and user of the started session.
package sdk;

import android.app.Activity;

public final class NetworkApi {
    private static String appId;
    private static String userId;

    private final String builderAppId;
    private String builderUserId;

    private NetworkApi(String appId) { builderAppId = appId; }

    public static NetworkApi create(String appId, Activity activity) { return new NetworkApi(appId); }

    public NetworkApi setProvider(String userId) { builderUserId = userId; return this; }

    public void build() {
        appId = builderAppId;
        userId = builderUserId;
    }

    public static String appId() { return appId; }

    public static String userId() { return userId; }
}
