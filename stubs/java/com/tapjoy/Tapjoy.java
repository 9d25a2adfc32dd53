// Stand-in for the Tapjoy SDK (an ad and offerwall service that can't be had here): it connects at once,
// its placements load at once and "show" by telling their listener; only the members the app calls.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import java.util.Hashtable;

public final class Tapjoy {
    private static boolean connected;
    private static String userId;

    private Tapjoy() {}

    /**
     * Flags are ignored and any non-empty key connects at once, without the network call the real
     * SDK makes.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        connected = sdkKey != null && !sdkKey.isEmpty();
        if (connected) listener.onConnectSuccess(); else listener.onConnectFailure();
    }

    public static boolean isConnected() { return connected; }

    public static void setUserID(String id, TJSetUserIDListener listener) {
        userId = id;
        if (id != null) listener.onSetUserIDSuccess(); else listener.onSetUserIDFailure("no user id");
    }

    public static String getUserID() { return userId; }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) { return new TJPlacement(name, listener); }

    public static void onActivityStart(Activity activity) {}

    public static void onActivityStop(Activity activity) {}
}
