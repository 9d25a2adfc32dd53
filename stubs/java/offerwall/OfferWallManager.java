// Stand-in for the AdGem offerwall SDK (renamed into this package by the app; an offerwall service that
// can't be had here): once configured its wall is ready, which it reports as state 6; showing it closes it.
package offerwall;

import android.app.Activity;

public final class OfferWallManager {
    public static final int STATE_READY = 6;
    private static final OfferWallManager INSTANCE = new OfferWallManager();
    private OfferWallConfig config;
    private OfferWallCallback callback;
    private boolean ready;

    public static OfferWallManager get() { return INSTANCE; }

    public boolean isOfferWallReady() { return ready; }

    public void setPlayerMetaData(OfferWallConfig config) { this.config = config; }

    public void registerOfferWallCallback(OfferWallCallback callback) {
        this.callback = callback;
        ready = config != null;
        if (ready) callback.onOfferWallStateChanged(STATE_READY);
    }

    public void showOfferWall(Activity activity) {
        if (!ready || callback == null) return;
        callback.onOfferWallClosed();
        callback.onOfferWallStateChanged(STATE_READY);
    }
}
