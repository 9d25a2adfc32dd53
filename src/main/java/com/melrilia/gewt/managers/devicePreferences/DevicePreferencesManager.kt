package com.melrilia.gewt.managers.devicePreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The device-side preferences that parts of the app follow as LiveData. */
object DevicePreferencesManager {
    val devicePreferencesManagerHolder get() = this

    // Whether the backend's reachability is checked often (true) or seldom.
    private val fastCheck = MutableLiveData(true)

    fun fastCheckLiveData(): LiveData<Boolean> = fastCheck
}
