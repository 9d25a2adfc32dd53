// Stand-in for the AdGate Media SDK (an offerwall service that can't be had here): loading the offerwall
// succeeds at once for an app id, and "showing" it closes it again at once.
package com.adgatemedia.sdk.classes;

import android.content.Context;
import java.util.HashMap;

public final class AdGateMedia {
    public interface OnOfferWallClosed { void onClosed(); }
    public interface OnOfferWallLoadSuccess { void onSuccess(); }
    public interface OnOfferWallLoadFailed { void onFailure(String message); }

    private static AdGateMedia instance;
    private boolean loaded;

    private AdGateMedia() {}

    public static void initializeSdk(Context context) { if (instance == null) instance = new AdGateMedia(); }

    public static AdGateMedia getInstance() { return instance; }

    /**
     * Debug mode is ignored in this stub.
     */
    public void setDebugMode(boolean debug) {}

    public void loadOfferWall(Context context, String wallCode, String userId, HashMap<String, String> subIds,
                              OnOfferWallLoadSuccess onSuccess, OnOfferWallLoadFailed onFailure) {
        loaded = wallCode != null && !wallCode.isEmpty();
        if (loaded) onSuccess.onSuccess(); else onFailure.onFailure("no wall code");
    }

    public void showOfferWall(Context context, OnOfferWallClosed onClosed) {
        if (!loaded) return;
        loaded = false;
        onClosed.onClosed();
    }
}
