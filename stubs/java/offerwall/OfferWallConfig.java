// Stand-in for AdGem's player settings (see OfferWallManager.java).
package offerwall;

public final class OfferWallConfig {
    public final String appId;

    private OfferWallConfig(String appId) { this.appId = appId; }

    public static final class Builder {
        private String appId;

        public Builder setAppId(String appId) { this.appId = appId; return this; }

        public OfferWallConfig build() { return new OfferWallConfig(appId); }
    }
}
