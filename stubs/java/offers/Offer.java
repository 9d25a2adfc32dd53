// Stand-in for the Fyber SDK's offer request (see sdk/NetworkApi.java): "showing" it hands the listener
// the intent of the started session's offerwall page.
package offers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Offer {
    private final OfferListener listener;

    private Offer(OfferListener listener) { this.listener = listener; }

    public static Offer create(OfferListener listener) { return new Offer(listener); }

    public void show(Activity activity) {
        if (sdk.NetworkApi.appId() == null) { listener.onOfferError(new RequestError("not started")); return; }
        listener.onOfferReady(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://offerwall.example/" + sdk.NetworkApi.appId() + "?user=" + sdk.NetworkApi.userId())));
    }
}
