/*
 * Sets up process-wide services once when the app process starts: logging, analytics, network
 * watching, remote config, offers, the SDK's callbacks and tips. The companion keeps the
 * Application object so other code can reach it through instance once onCreate has run. The
 * companion also holds the display names handed to the SDK for the offerwall list.
 */
package com.melrilia.gewt

import android.app.Application
import android.content.Intent
import app.ads.AdNetwork
import app.config.AppConfigManager
import app.network.NetworkReachability
import app.offers.OfferManager
import app.settings.SdkConfig
import app.settings.Settings2
import app.tips.TipsManager
import com.melrilia.gewt.gui.activities.GamingActivity
import androidx.work.Configuration
import app.logging.AdLogger
import app.util2.FileLogTree
import app.util2.analytics
import com.google.firebase.analytics.FirebaseAnalytics

class MelriliaApplication : Application(), Configuration.Provider {

    // WorkManager starts on demand with this configuration (the widget's refresh).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Assigned first so anything below that reads instance finds it; because app is lateinit,
        // reading instance before this line throws.
        app = this
        AdLogger.plant(FileLogTree())
        analytics = FirebaseAnalytics.getInstance(this)
        NetworkReachability.start(this)
        AppConfigManager.register()
        AppConfigManager.start()
        OfferManager.create()
        SdkConfig.configure(
            getGdpr = { Settings2.gdprConsent.get() },
            startGameActivity = { startActivity(GamingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            offerwallsNameMap = OFFERWALL_NAMES,
        )
        TipsManager.observeSources()
    }

    companion object {
        private lateinit var app: MelriliaApplication

        /** The names the offerwalls list shows. */
        private val OFFERWALL_NAMES = mapOf(
            AdNetwork.TAPJOY to "Tapjoy", AdNetwork.AYET to "ayeT-Studios", AdNetwork.UNITYADS to "Unity Ads",
            AdNetwork.ADGEM to "AdGem", AdNetwork.ADGATE to "AdGate Media", AdNetwork.FYBER to "Fyber",
            AdNetwork.POLLFISH to "Pollfish", AdNetwork.MONLIX to "Monlix", AdNetwork.PRIVONOR to "Privonor",
        )

        val instance: MelriliaApplication get() = app
    }
}
