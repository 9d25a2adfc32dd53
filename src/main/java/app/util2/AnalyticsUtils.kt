/*
 * Sends events to Firebase Analytics under normalized names. logEvent and logError check
 * isAnalyticsEnabled before they use the lateinit analytics, so analytics must be assigned before
 * any call that passes that check. The value variants build a "name: value" string and route it
 * through logEvent.
 */
package app.util2

import android.os.Bundle
import app.network.Option
import app.network.data
import app.tools.isAnalyticsEnabled
import com.google.firebase.analytics.FirebaseAnalytics

/** Initialize FirebaseAnalytics in order to use in this utils */
lateinit var analytics: FirebaseAnalytics

/**
 * Each whitespace character is replaced on its own, so "Ad  Shown" becomes "ad__shown".
 */
private fun normalizeEventName(event: String): String =
    event.replace("\\s".toRegex(), "_").lowercase()

fun logEvent(event: String) {
    if (isAnalyticsEnabled()) {
        analytics.logEvent(normalizeEventName(event), Bundle())
    }
}

fun logOptional(event: String, opt: Option<*>?) {
    opt?.let {
        // Nothing is logged when opt or its data is null. logEvent normalizes the whole string
        // again, so "Ad Shown" with data "Top" goes out as "ad_shown:_top".
        if (it.data != null) logEvent("${normalizeEventName(event)}: ${it.data}")
    }
}

fun logError(event: String, error: Throwable) {
    if (isAnalyticsEnabled()) {
        val bundle = Bundle()
        bundle.putString("error", error.message)
        analytics.logEvent(normalizeEventName(event), bundle)
    }
}

fun logEventWithValue(event: String, opt: String?) {
    logEvent("${normalizeEventName(event)}: $opt")
}

/** The same events for callers that log them through AnalyticsUtils. */
object AnalyticsUtils {
    fun logEvent(event: String) = app.util2.logEvent(event)
    fun logError(event: String, error: Throwable) = app.util2.logError(event, error)
    fun logOptional(event: String, opt: Option<*>?) = app.util2.logOptional(event, opt)
    /**
     * Unlike logError, this sends a plain value event with no error bundle.
     */
    fun logErrorEvent(event: String, value: String?) = logEventWithValue(event, value)
}
