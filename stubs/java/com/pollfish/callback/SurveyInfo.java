// Stand-in for Pollfish survey info (see com/pollfish/Pollfish.java).
package com.pollfish.callback;

public class SurveyInfo {}
