// Stand-in for the Fyber SDK's privacy settings (see sdk/NetworkApi.java): it keeps the consent.
package privacy;

import android.app.Activity;

public final class Privacy {
    private static boolean consent;

    public static void apply(boolean gdprConsent, Activity activity) { consent = gdprConsent; }

    public static boolean consent() { return consent; }
}
