// Stand-in for Pollfish's parameters (see com/pollfish/Pollfish.java).
package com.pollfish.builder;

import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.PollfishUserNotEligibleListener;

public final class Params {
    public final String apiKey;
    public PollfishSurveyReceivedListener receivedListener;
    public PollfishUserNotEligibleListener notEligibleListener;
    public PollfishSurveyNotAvailableListener notAvailableListener;
    public String requestUuid;

    private Params(String apiKey) { this.apiKey = apiKey; }

    public static final class Builder {
        private final Params params;

        public Builder(String apiKey) { params = new Params(apiKey); }

        /**
         * These three modes are ignored in this stub; the real SDK uses them to choose how surveys
         * are served.
         */
        public Builder releaseMode(boolean value) { return this; }
        public Builder offerwallMode(boolean value) { return this; }
        public Builder rewardMode(boolean value) { return this; }
        public Builder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener l) { params.receivedListener = l; return this; }
        public Builder pollfishUserNotEligibleListener(PollfishUserNotEligibleListener l) { params.notEligibleListener = l; return this; }
        public Builder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener l) { params.notAvailableListener = l; return this; }
        public Builder requestUUID(String uuid) { params.requestUuid = uuid; return this; }
        public Params build() { return params; }
    }
}
