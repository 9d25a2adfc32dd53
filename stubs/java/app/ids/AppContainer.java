// Stand-in for the Monlix SDK's offerwall (renamed into this package by the app; an offerwall service that
// can't be had here): show() prepares it for an app and placement, launch() opens it as a web page.
package app.ids;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppContainer {
    private static String appId;
    private static String placement;

    public static void launch(Activity activity) {
        if (appId == null) return;
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://offerwall.example/" + appId + "?user=" + placement)));
    }

    public static final class Builder {
        private String appId;
        private String placement;

        public Builder setAppId(String appId) { this.appId = appId; return this; }

        public Builder setPlacement(String placement) { this.placement = placement; return this; }

        public void show(Activity activity) {
            AppContainer.appId = appId;
            AppContainer.placement = placement;
        }
    }
}
