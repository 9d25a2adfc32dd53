// Stand-in for the Pollfish SDK (a survey service that can't be had here): initialising it makes a survey
// available at once and tells the listener; "showing" it uses that survey up.
package com.pollfish;

import android.app.Activity;
import com.pollfish.builder.Params;
import com.pollfish.callback.SurveyInfo;

public final class Pollfish {
    private static Params params;
    private static boolean surveyReady;

    private Pollfish() {}

    public static void initWith(Activity activity, Params p) {
        params = p;
        surveyReady = true;
        if (p.receivedListener != null) p.receivedListener.onPollfishSurveyReceived(new SurveyInfo());
    }

    public static void show(Activity activity) {
        if (params == null) return;
        // No survey is ever shown: the first show reports it as not available.
        if (surveyReady) {
            surveyReady = false;
            if (params.notAvailableListener != null) params.notAvailableListener.onPollfishSurveyNotAvailable();
        }
    }
}
