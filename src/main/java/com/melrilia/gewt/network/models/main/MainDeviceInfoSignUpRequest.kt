/*
 * Gathers a snapshot of the device for a sign-up request: screen size, build properties, GL ES
 * version, telephony details, debugger state, app version code and language. Instances come only
 * from create(), which reads the application instance's system services and Build constants in one
 * pass. Every collected value is stored as a string except the version code. A failure at any step
 * is logged, and the partly filled object is still returned, so the fields after that step stay
 * null.
 */
package com.melrilia.gewt.network.models.main

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Debug
import android.telephony.TelephonyManager
import android.view.WindowManager
import app.util2.getDeviceLanguage
import com.melrilia.gewt.MelriliaApplication
import app.logging.AdLogger

class MainDeviceInfoSignUpRequest private constructor() {
    var advertisingId: String? = null

    private var width: String? = null

    private var height: String? = null

    private var sdk: String? = null

    private var device: String? = null

    private var product: String? = null

    private var manufacturer: String? = null

    private var model: String? = null

    private var brand: String? = null

    private var fingerprint: String? = null

    private var board: String? = null

    private var glEsVersion: String? = null

    private var bootloader: String? = null

    private var cpuAbi: String? = null

    private var hardware: String? = null

    private var hasGsmModule: String? = null

    private var networkOperatorName: String? = null

    private var simCountryCode: String? = null

    private var networkCountryCode: String? = null

    private var lang: String? = null

    private var isDebuggerConnected: String? = null

    private var clientVersion: Int = 0

    private var eDetected = false


    companion object {
        /**
         * Keeps at most the first two characters of the device language, so "en-US" becomes "en";
         * shorter values pass through unchanged.
         */
        private fun getLanguageCode(): String {
            var languageCode = getDeviceLanguage()
            if (languageCode.length > 2) {
                languageCode = languageCode.substring(0, 2)
            }
            return languageCode
        }

        fun create(): MainDeviceInfoSignUpRequest {
            val request = MainDeviceInfoSignUpRequest()
            try {
                val context = MelriliaApplication.instance
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                // defaultDisplay can be null, and then width and height stay null while the later
                // fields are still filled.
                if (display != null) {
                    val metrics = Point()
                    // getSize writes the display's width and height into the Point; 1080 by 2340
                    // becomes width "1080" and height "2340".
                    display.getSize(metrics)
                    request.width = metrics.x.toString()
                    request.height = metrics.y.toString()
                }

                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val packageManager: PackageManager = context.packageManager
                request.sdk = Build.VERSION.SDK_INT.toString()
                request.device = Build.DEVICE
                request.product = Build.PRODUCT
                request.manufacturer = Build.MANUFACTURER
                request.model = Build.MODEL
                request.brand = Build.BRAND
                request.fingerprint = Build.FINGERPRINT
                request.board = Build.BOARD
                request.glEsVersion = activityManager.deviceConfigurationInfo.glEsVersion
                request.bootloader = Build.BOOTLOADER
                // Joins both ABI constants with a space, so "arm64-v8a" and "armeabi-v7a" give
                // "arm64-v8a armeabi-v7a".
                var cpuAbi = Build.CPU_ABI
                cpuAbi += " " + Build.CPU_ABI2
                request.cpuAbi = cpuAbi
                request.hardware = Build.HARDWARE
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Stores whether the telephony feature is declared, as "true" or "false". This
                // comes from PackageManager, separately from the TelephonyManager reads below.
                request.hasGsmModule = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY).toString()
                request.networkOperatorName = tm.networkOperatorName
                request.simCountryCode = tm.simCountryIso
                request.networkCountryCode = tm.networkCountryIso
                request.isDebuggerConnected = Debug.isDebuggerConnected().toString()
                // The integer versionCode comes from the app's own package info and stays 0 if an
                // earlier step threw.
                request.clientVersion =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                request.lang = getLanguageCode()
            } catch (ex: Exception) {
                AdLogger.error(ex, "error while load device info!")
            }
            return request
        }
    }
}
