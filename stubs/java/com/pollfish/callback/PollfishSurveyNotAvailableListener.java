// Stand-in for a Pollfish listener (see com/pollfish/Pollfish.java).
package com.pollfish.callback;

public interface PollfishSurveyNotAvailableListener {
    void onPollfishSurveyNotAvailable();
}
