// Stand-in for the ayeT-Studios publisher SDK (an offerwall service that can't be had here): it
// initialises at once with a zero balance and "shows" its offerwall by doing nothing visible.
package com.ayetstudios.publishersdk;

import android.app.Application;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public final class AyetSdk {
    private static boolean initialized;
    private static String shownPlacement;

    private AyetSdk() {}

    public static boolean isInitialized() { return initialized; }

    public static void init(Application application, String externalId, UserBalanceCallback callback, String appKey) {
        if (appKey == null || appKey.isEmpty()) { callback.initializationFailed(); return; }
        initialized = true;
        // The balance is always empty, and userBalanceChanged is never called in this stub.
        callback.userBalanceInitialized(new SdkUserBalance());
    }

    public static void showOfferwall(Application application, String placement) { shownPlacement = placement; }

    public static String lastShownPlacement() { return shownPlacement; }
}
