package com.melrilia.gewt.managers.devicePreferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.settings.AppState
import app.settings.appPrefs
import app.util2.getDeviceLanguage

/** The device-side preferences that parts of the app follow as LiveData. */
object DevicePreferencesManager {
    // Whether the backend's reachability is checked often (true) or seldom.
    private val fastCheck = MutableLiveData(true)

    private val firstRunData = MutableLiveData(AppState.isFirstRun.get())
    private val languageData = MutableLiveData(getDeviceLanguage())

    /** Follows AppState.isFirstRun. */
    val firstRun: LiveData<Boolean> = firstRunData

    /** The device language. */
    val language: LiveData<String> = languageData

    /**
     * Any key change re-reads isFirstRun. A value equal to the current one posts nothing. The
     * listener is kept in a field because SharedPreferences holds its listeners only weakly.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        AppState.isFirstRun.get().let { if (firstRunData.value != it) firstRunData.postValue(it) }
    }

    /**
     * Registered once, when the object is first used, and never unregistered.
     */
    init {
        appPrefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    fun fastCheckLiveData(): LiveData<Boolean> = fastCheck

    /** Called when the device's configuration changes: a new language is passed on. */
    fun onLanguageChanged() {
        // postValue lets this be called from any thread.
        getDeviceLanguage().let { if (languageData.value != it) languageData.postValue(it) }
    }
}
