// Stand-in for Tapjoy's privacy settings (see Tapjoy.java): it keeps what it is told.
package com.tapjoy;

public final class TJPrivacyPolicy {
    private static final TJPrivacyPolicy INSTANCE = new TJPrivacyPolicy();
    private TJStatus subjectToGdpr = TJStatus.FALSE;
    private TJStatus userConsent = TJStatus.FALSE;

    public static TJPrivacyPolicy getInstance() { return INSTANCE; }

    public void setSubjectToGDPR(TJStatus status) { subjectToGdpr = status; }

    public void setUserConsent(TJStatus status) { userConsent = status; }
}
