/*
 * Picks the first screen at startup: OnboardActivity while a first run is pending, InitActivity
 * otherwise. It hands the intent to EventLogger.startActivity and finishes at once.
 */
package com.melrilia.gewt.gui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfigManager
import app.util2.createIntent
import app.support.EventLogger
import app.logging.AdLogger

/**
 * Launcher and root activity.
 */
class LauncherActivity : AppCompatActivity() {
    private fun createStartIntent(): Intent {
        val starter: Class<*> = if (AppConfigManager.isFirstRunPending()) {
            OnboardActivity::class.java
        } else {
            InitActivity::class.java
        }
        val intent: Intent = starter.createIntent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Logs the chosen class name through AdLogger.
        AdLogger.log("start app with %s", starter.getName())
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.startActivity(this, createStartIntent())
        // Finishing inside onCreate means this activity never shows a screen of its own.
        finish()
    }
}
