package com.melrilia.gewt

import android.app.Application
import android.content.Context
import app.logging.AdLogger
import app.util2.FileLogTree
import app.util2.analytics
import com.google.firebase.analytics.FirebaseAnalytics

class MelriliaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        AdLogger.plant(FileLogTree())
        analytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        private lateinit var app: MelriliaApplication

        fun instance(): Context = app

        fun getContext(): Context = app

        @get:JvmName("context")
        val context: Context get() = app
    }
}
