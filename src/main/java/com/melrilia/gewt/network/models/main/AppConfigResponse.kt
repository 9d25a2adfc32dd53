package com.melrilia.gewt.network.models.main

import com.melrilia.gewt.network.models.base.AppConfigBaseResponse

/** The app config (gewt/env): the base settings plus the features it switches on. */
class AppConfigResponse : AppConfigBaseResponse() {
    /**
     * Each switch stays null when the config leaves it out.
     */
    var twitchEnabled: Boolean? = null
    var offerwallsEnabled: Boolean? = null
    var cashbackEnabled: Boolean? = null
}
