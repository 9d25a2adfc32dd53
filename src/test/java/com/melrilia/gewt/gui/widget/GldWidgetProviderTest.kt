/*
 * Checks the balance widget's provider under Robolectric's shadow AppWidgetManager. Until the app
 * signs in, the widget asks the user to sign in. After that it shows the balance as progress
 * toward the minimum payout. Its buttons open screens through the start, a WidgetUpdateWorker run
 * redraws it, and placing it completes a tracked promo offer on the served backend.
 */
package com.melrilia.gewt.gui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.settings.AppState
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.InitActivity
import com.melrilia.gewt.managers.widget.WidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.AppHost
import stub.ServedBackend

@RunWith(RobolectricTestRunner::class)
class GldWidgetProviderTest {
    @get:Rule
    val served = ServedBackend()
    private val backend get() = served.backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** The user places the widget: the host binds it and tells the provider that its first widget is there. */
    private fun placeWidget(): Int = widgets.createWidget(GldWidgetProvider::class.java, R.layout.widget_gld_layout).also {
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(app, GldWidgetProvider::class.java))
    }

    /** The texts the home screen shows: those of the widget's visible views. */
    private fun texts(view: View): String = when {
        // Hidden views, and everything they hold, add no text, as the home screen would not show
        // them.
        view.visibility != View.VISIBLE -> ""
        view is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        view is TextView -> view.text.toString()
        else -> ""
    }

    private fun progress(id: Int) = widgets.getViewFor(id).findViewById<ProgressBar>(R.id.gld_progress_bar)

    @Test
    fun theWidgetAsksToSignInThenShowsTheBalanceAgainstTheMinimumPayout() {
        val id = placeWidget()
        // The app is not started here, so the widget is expected to show its sign-in text.
        val host = AppHost().settle()
        assertTrue(texts(widgets.getViewFor(id)), texts(widgets.getViewFor(id)).contains("Sign in to the app"))
        host.launch(Intent(app, InitActivity::class.java))
        val shown = texts(widgets.getViewFor(id))
        assertTrue(shown, !shown.contains("Sign in to the app") && shown.contains("Payout"))
        // After sign-up the balance is the 100 registration bonus, and the backend's smallest
        // payout is 5000 / 100 = 50.0, so the bar reads 1 of 50.
        assertEquals(1, progress(id).progress)
        assertEquals(50, progress(id).max)
    }

    @Test
    fun aWidgetButtonOpensItsScreenThroughTheStart() {
        // A second widget, bound after it, leaves the first one's buttons working.
        val id = placeWidget().also { placeWidget() }
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        widgets.getViewFor(id).findViewById<View>(R.id.gld_button_1).performClick()
        val chest = AppHost.describe(host.settle().top!!)
        assertTrue(chest, chest.contains("Daily chest"))
    }

    @Test
    fun thePeriodicUpdateRedrawsTheWidgetWithTheNewBalance() {
        val id = placeWidget()
        val host = AppHost().launch(Intent(app, InitActivity::class.java))
        backend.account("google-7").balance = 3000
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(WidgetUpdateWorker::class.java))
        host.settle()
        // A balance of 3000 hundredths is 30.0 against the 50.0 minimum, so the redraw moves the
        // bar to 30.
        assertEquals(30, progress(id).progress)
    }

    @Test
    fun placingTheWidgetCompletesATrackedPromoAndClearsItsId() {
        val user = backend.account("google-7")
        AppHost().launch(Intent(app, InitActivity::class.java))
        // A tracking with id 5, owned by this user, for offer 9. The backend's complete request
        // for id 5 removes it and credits the registration bonus.
        backend.trackings[5] = user to 9
        AppState.promoOfferTrackingId.set(5)
        placeWidget()
        AppHost().settle()
        assertTrue(backend.trackings.isEmpty())
        // After the tracking id is cleared, the stored value reads -1.
        assertEquals(-1, AppState.promoOfferTrackingId.get())
    }
}
