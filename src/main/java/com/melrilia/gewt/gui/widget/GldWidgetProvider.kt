/*
 * Draws the home-screen widget from a WidgetData snapshot and reacts to the widget lifecycle
 * broadcasts. Placing the first widget marks it visible, schedules periodic updates and sends a
 * promo completion request on an IO coroutine; removing the last one clears the visibility flag. A
 * DATA_CHANGED broadcast replaces the held snapshot and redraws every instance of this provider,
 * while onUpdate only asks WidgetManager for data. Each redraw builds a fresh RemoteViews and lets
 * bindAuthState choose between the login prompt and the game UI. Only the authorized case fills
 * progress, payout status and the three buttons, each opening an activity through its own
 * PendingIntent request code.
 */
package com.melrilia.gewt.gui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.activities.InitActivity
import com.melrilia.gewt.gui.activities.MainMenuActivity
import com.melrilia.gewt.managers.widget.WidgetButtonData
import com.melrilia.gewt.managers.widget.WidgetData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.calls.Network2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.settings.AppState
import app.settings.Settings2
import app.util2.ResourceUtils.getColor
import app.util2.ResourceUtils.getString
import app.util2.logEvent
import app.widget.WidgetManager
import app.withdrawal.WithdrawalMessages

class GldWidgetProvider : AppWidgetProvider() {

    companion object

    /**
     * Starts as a default WidgetData and is replaced only by the extra of a DATA_CHANGED
     * broadcast, which is then drawn in the same onReceive call.
     */
    private var widgetData = WidgetData()
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope's other children.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Property initializers run top to bottom, so supervisorJob must stay declared above this
     * line; createCoroutineContext reads it.
     */
    private val appScope: CoroutineScope = CoroutineScope(createCoroutineContext())

    override fun onReceive(context: Context?, intent: Intent) {

        // The base class turns the standard widget actions into onUpdate and the other callbacks;
        // the when below then handles the same broadcast again for ENABLED, DISABLED and the
        // custom action.
        super.onReceive(context, intent)
        when (intent.action) {

            // The platform sends ENABLED when the first instance of this provider is placed and
            // DISABLED when the last one is removed.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> {
                WidgetManager.setWidgetVisible(true)
                WidgetManager.schedulePeriodicUpdate()
                checkPromoTracking()
                logEvent("widget_added")
            }

            AppWidgetManager.ACTION_APPWIDGET_DISABLED ->{
                WidgetManager.setWidgetVisible(false)
                logEvent("widget_removed")
            }

            "gui.widget.DATA_CHANGED" -> {
                // If the extra is missing, ?.let leaves the previous snapshot in place and the
                // widgets are redrawn from it.
                intent.getParcelableExtra<WidgetData>("gui.widget.DATA_TAG")?.let { widgetData = it }
                updateAllWidgets(context)
            }
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The passed ids and manager are unused here; a redraw comes only from the DATA_CHANGED
        // branch of onReceive.
        WidgetManager.updateData()
    }

    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            // updateAppWidget replaces the whole layout, so each pass must set every visibility
            // itself; that is why bindAuthState shows the game views again after hiding them.
            val views = RemoteViews(context.packageName, R.layout.widget_gld_layout)
            val data = widgetData
            // A non-null result means authorized; the unauthorized path skips the binding but
            // still reaches updateAppWidget, so the login prompt is shown.
            if (bindAuthState(views, context, data) != null) {
                views.setTextViewText(R.id.gld_player_name, data.progressValue.toString())
                views.setProgressBar(R.id.gld_progress_bar, data.progressMax, data.progressValue, false)
                views.setTextViewText(R.id.gld_prize_payout_status, WithdrawalMessages.upperCaseStatusText())
                views.setOnClickPendingIntent(R.id.gld_prize_payout_status, mainPendingIntent(context))
                bindButtons(views, context, data)
            }
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Builds a PendingIntent with compat flags (adds FLAG_IMMUTABLE on API levels that support it).
     */
    private fun initPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            InitActivity.createMainMenuIntent(context),
            getIntentFlags()
        )
    }

    private fun updateAllWidgets(context: Context?) {
        val mgr = AppWidgetManager.getInstance(context)
        if (context == null) return
        // Collects the ids of every placed instance of this provider, so all of them get the same
        // snapshot.
        val ids = mgr.getAppWidgetIds(ComponentName(context, GldWidgetProvider::class.java))
        updateWidgets(context, mgr, ids)
    }

    private fun getIntentFlags(): Int {

        // FLAG_IMMUTABLE was added in API 23 (M), so older devices get only FLAG_UPDATE_CURRENT.
        val isMarshmallowOrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        return if (isMarshmallowOrHigher) {
            // FLAG_UPDATE_CURRENT keeps an earlier PendingIntent with the same request code valid
            // for the other widgets and gives it the current extras.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Binds authentication state to the widget UI.
     * If the user is not authenticated, hides game/progress UI and shows a prompt to log in.
     *
     * @return null if user is not authenticated, or an empty string if authenticated
     */
    private fun bindAuthState(views: RemoteViews, context: Context, data: WidgetData): String? {
        // The same five views are hidden in the unauthorized branch and shown in the authorized
        // one, so editing this list keeps both branches in step.
        val gameUiElementIds = listOf(
            R.id.gld_button_wheel_animation,
            R.id.gld_player_name,
            R.id.gld_progress_bar,
            R.id.gld_payout,
            R.id.gld_prize_payout_status
        )

        if (!data.isAuthorized) {
            // Hide game UI elements for un-authorized users
            gameUiElementIds.forEach { viewId ->
                views.setViewVisibility(viewId, View.GONE)
            }

            // Show the "needs authorization" prompt
            views.setTextViewText(
                R.id.gld_need_authorization,
                getString(R.string.gld_need_authorization)
            )
            views.setViewVisibility(R.id.gld_need_authorization, View.VISIBLE)
            views.setOnClickPendingIntent(R.id.gld_need_authorization, initPendingIntent(context))

            return null // unauthorized
        }

        // User is authorized
        val showChoosePrompt = if (data.cashButton.needsSelection) { View.VISIBLE } else { View.GONE }
        views.setViewVisibility(R.id.gld_need_authorization, View.GONE)
        views.setViewVisibility(R.id.gld__need_select, showChoosePrompt)

        // Make UI visible again (previous state might have hidden them)
        gameUiElementIds.forEach { viewId ->
            views.setViewVisibility(viewId, View.VISIBLE)
        }

        // The caller checks only for null, so the empty string just marks the authorized case.
        return ""
    }

    private fun payoutPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            2, // Own request code per button
            MainMenuActivity.createPayoutsIntent(context),
            getIntentFlags()
        )
    }

    private fun checkPromoTracking() {
        val promoTrackingId = AppState.promoOfferTrackingId

        // Если промо-трекинга нет → выходим сразу
        if (!promoTrackingId.isSet()) return

        val sessionId = Settings2.activeSessionId.get()

        // Если сессии нет → выходим
        if (sessionId.isNullOrBlank()) return

        val promoExternalId = promoTrackingId.get()

        // Если нет внешнего ID → ничего не делаем
        if (promoExternalId == null || promoExternalId == -1) return

        // The request runs on appScope, whose context uses Dispatchers.IO, so the network call is
        // not on the broadcast's main thread.
        appScope.launch {
            val result = Network2.completeTrackedPromo(promoExternalId)

            // A null result keeps the stored ID, so the request is sent again at the next ENABLED
            // broadcast.
            if (result == null) {
                return@launch
            }

            // При ошибке ID остаётся сохранённым, сброс только после успешного ответа
            val isError = result.hasException() || result.isNetworkException == true

            if (!isError) {
                // The stored ID is reset on the context from Dispatchers.Main, not on the context
                // the request ran on.
                withContext(Dispatchers.Main) {
                    AppState.promoOfferTrackingId.set(-1)
                }
            }
        }
    }

    private fun styleButton(
        views: RemoteViews,
        buttonId: Int,
        selectedTopDrawableId: Int,
        defaultTopDrawableId: Int,
        isSelected: Boolean
    ) {
        // Selected: pressed background, white top icon and background-colored text; otherwise the
        // default background, icon and icon-colored text.
        if (isSelected) {
            views.setInt(buttonId, "setBackgroundResource", R.drawable.gld_background_button_pressed_dynamic)
            // Arguments are start, top, end, bottom; 0 leaves a side without a drawable, so only
            // the top icon is set.
            views.setTextViewCompoundDrawablesRelative(buttonId, 0, selectedTopDrawableId, 0, 0)
            views.setTextColor(buttonId, getColor(R.color.color_background))
        } else {
            views.setInt(buttonId, "setBackgroundResource", R.drawable.gld_background_button_dynamic)
            views.setTextViewCompoundDrawablesRelative(buttonId, 0, defaultTopDrawableId, 0, 0)
            views.setTextColor(buttonId, getColor(R.color.color_button_icon))
        }
    }

    private fun createCoroutineContext(): CoroutineContext {
        // Combining the job and the dispatcher gives every launch in appScope the shared
        // supervisor parent and the IO thread pool.
        return supervisorJob.plus(Dispatchers.IO)
    }

    private fun bindButtons(views: RemoteViews, context: Context, data: WidgetData) {

        // Button id, label and click intent
        val buttonBindings = listOf(
            Triple(R.id.gld_button_1, getString(R.string.gld_play_chest), chestPendingIntent(context)),
            Triple(R.id.gld_button_2, getString(R.string.gld_payout), payoutPendingIntent(context)),
            Triple(R.id.gld_button_3, getString(R.string.collect_rewards), cashPendingIntent(context))
        )
        // Each Triple is destructured into id, label and intent; every button gets its label and
        // click target on every redraw.
        buttonBindings.forEach { (buttonId, label, pendingIntent) ->
            views.setTextViewText(buttonId, label)
            views.setOnClickPendingIntent(buttonId, pendingIntent)
        }

        // Indicator view id and the button data it shows
        val indicators = listOf(
            R.id.ic_press_1 to data.chestButton,
            R.id.ic_press_2 to data.payoutButton,
            R.id.ic_press_3 to data.cashButton
        )
        // A null badgeText hides the indicator; for example a chestButton with badgeText "3" shows
        // ic_press_1 with that text.
        indicators.forEach { (imageViewId, buttonData) ->
            views.setViewVisibility(imageViewId, visibilityFor(buttonData))
            views.setTextViewText(imageViewId, buttonData.badgeText)
        }

        // Apply selection visuals for each button
        styleButton(views, buttonId = R.id.gld_button_1, selectedTopDrawableId = R.drawable.ic_widget_play_white, defaultTopDrawableId = R.drawable.ic_widget_play, isSelected = data.chestButton.isSelected)
        styleButton(views, buttonId = R.id.gld_button_2, selectedTopDrawableId = R.drawable.ic_widget_payout_white, defaultTopDrawableId = R.drawable.ic_widget_payout, isSelected = data.payoutButton.isSelected)
        styleButton(views, buttonId = R.id.gld_button_3, selectedTopDrawableId = R.drawable.ic_icon_collect_white, defaultTopDrawableId = R.drawable.ic_icon_collect, isSelected = data.cashButton.isSelected)
    }

    private fun cashPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            3, // Own request code per button
            MainMenuActivity.createCashbackIntent(
                context
            ),
            getIntentFlags()
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's space, so the button row does not shift
     * when a badge disappears.
     */
    private fun visibilityFor(buttonData: WidgetButtonData): Int =
        if (buttonData.badgeText != null) View.VISIBLE else View.INVISIBLE

    /**
     * Builds a PendingIntent with compat flags (adds FLAG_IMMUTABLE on API levels that support it).
     */
    private fun mainPendingIntent(context: Context): PendingIntent {
        // Uses request code 0 like initPendingIntent; with FLAG_UPDATE_CURRENT an equal intent
        // under the same code updates the existing PendingIntent instead of creating another.
        return PendingIntent.getActivity(
            context,
            0,
            InitActivity.createMainMenuIntent(context),
            getIntentFlags()
        )
    }

    /**
     * Request code 1 separates this from the payout (2) and cash (3) intents, which would
     * otherwise be treated as the same PendingIntent only if their intents also matched.
     */
    private fun chestPendingIntent(context: Context): PendingIntent {

        return PendingIntent.getActivity(
            context,
            1, // Own request code per button
            MainMenuActivity.createChestIntent(context),
            getIntentFlags()
        )
    }
}
