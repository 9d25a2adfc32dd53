// Stand-in for AdGem's offerwall callback (see OfferWallManager.java).
package offerwall;

public interface OfferWallCallback {
    void onOfferWallClosed();
    void onOfferWallStateChanged(int state);
    void onOfferWallReward(int amount);
}
