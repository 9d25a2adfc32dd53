// Stand-in for the Fyber SDK's offer listener (see sdk/NetworkApi.java).
package offers;

import android.content.Intent;

public interface OfferListener {
    void onOfferReady(Intent intent);
    void onOfferError(RequestError error);
}
