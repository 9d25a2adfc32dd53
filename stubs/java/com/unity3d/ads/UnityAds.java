// Stand-in for the Unity Ads SDK (an ad service that can't be had here): it initialises at once, loads a
// rewarded ad at once, and "shows" it by telling the listener that it started and ended, watched to the
// end unless a test sets nextCompletion to SKIPPED. Only the members the app calls.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }
    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }
    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** How the next shown ad ends. */
    public static UnityAdsShowCompletionState nextCompletion = UnityAdsShowCompletionState.COMPLETED;

    private static boolean initialized;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UnityAds() {}

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = gameId != null && !gameId.isEmpty();
        MAIN.post(() -> {
            if (initialized) listener.onInitializationComplete();
            else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no game id");
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            if (initialized) listener.onUnityAdsAdLoaded(placementId);
            else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
        });
    }

    /**
     * Unlike Unity Ads, this never checks that the placement was loaded, never reports NOT_READY,
     * and opens no ad screen.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        MAIN.post(() -> {
            if (!initialized) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "not initialized");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, nextCompletion);
        });
    }
}
