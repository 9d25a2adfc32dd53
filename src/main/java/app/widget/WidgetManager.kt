/*
 * Keeps one shared widget state built from the session's user data and the cashback counters. Each
 * time an input changes, it rebuilds a WidgetData and pushes it only if it differs from the last
 * one. Each push goes into LiveData, and it is broadcast to the widget provider only while the
 * widget is marked visible. schedulePeriodicUpdate starts the user observer and a 15-minute
 * worker. updateData loads the cashback counters on IO and then asks the session to reload the
 * user data.
 */
package app.widget

import app.settings.Settings2
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.config.AppConfigHolder
import app.network.calls.Network2
import app.util2.ResourceUtils
import com.melrilia.gewt.MelriliaApplication
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.widget.GldWidgetProvider
import com.melrilia.gewt.managers.widget.WidgetButtonData
import com.melrilia.gewt.managers.widget.WidgetData
import com.melrilia.gewt.managers.widget.WidgetUpdateWorker
import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import app.network.data
import com.melrilia.gewt.network.models.main.MainUserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.Session
import app.session.UserDataResult
import app.withdrawal.WithdrawalMessages
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor

object WidgetManager {

    /**
     * Holds the last pushed WidgetData, which callers compare against to skip pushes that change
     * nothing.
     */
    private val widgetData: MutableLiveData<WidgetData?> = MutableLiveData()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var currentCashback: Int? = null
    private var requiredCashback: Int? = null
    private var user: MainUserResponse? = null
    /**
     * Starts false, so nothing is broadcast until setWidgetVisible turns it on.
     */
    private var widgetVisible = false

    private val userObserver = Observer<UserDataResult?> { result -> onUserChanged(result) }

    /**
     * A null result clears the stored user, so the next build falls back to zero balances and
     * empty chest data.
     */
    private fun onUserChanged(result: UserDataResult?) {
        user = result?.data
        val newData = buildWidgetData()
        if (widgetData.value != newData) {
            pushWidgetUpdate(newData)
        }
    }

    /* ── Helpers ── */

    private fun isExpired(date: Date): Boolean =
        TimeUnit.MILLISECONDS.toMinutes(date.time) <=
                TimeUnit.MILLISECONDS.toMinutes(Date().time)

    /**
     * Turns a stored epoch-millisecond time into a Date, keeping null as null.
     */
    private fun toDate(value: Long?): Date? = value?.let { Date(it) }

    /**
     * Subtracts whole minutes and then truncates to hours, so a target 150 minutes ahead gives 2,
     * and a target in the past gives a negative number.
     */
    private fun hoursUntil(targetTime: Long): Long =
        TimeUnit.MINUTES.toHours(
            TimeUnit.MILLISECONDS.toMinutes(targetTime)
                - TimeUnit.MILLISECONDS.toMinutes(Date().time)
        )

    /* ── Check current state functions ── */

    private fun hasActivePaySystem(user: MainUserResponse): Boolean {
        // A null pay system list counts as none, and only an explicit withdrawalAvailable == true
        // counts.
        return user.paySystems?.any { it.withdrawalAvailable == true } ?: false
    }

    /**
     * A null or blank session id counts as no active session.
     */
    private fun hasActiveSession(): Boolean {
        val session = Settings2.activeSessionId.get()
        return !session.isNullOrBlank()
    }

    /**
     * Sets both counters and then rebuilds, unlike setRequiredCashback and setCurrentCashback,
     * which only store their value.
     */
    fun setCashbackValues(current: Int?, required: Int?) {
        this.currentCashback = current
        this.requiredCashback = required

        val newData = buildWidgetData()
        if (widgetData.value != newData) {
            pushWidgetUpdate(newData)
        }
    }

    /* ── Widget build ── */

    private fun buildWidgetData(): WidgetData {
        val u = user
        val mainUser = u?.user
        val minimalSum = u?.minimalSum ?: 0.0

        val balance = mainUser?.balance ?: 0
        // The balance is in hundredths and is floored, so 12345 becomes 123.
        val mainUserBalance = floor(balance / 100.0).toInt()
        val minimalSumOnCard = ceil(minimalSum).toInt()
        // With a minimal sum of 150.5 and a balance of 123, 27.5 rounds up to 28; at or above the
        // minimum it is 0.
        val missingSum = ceil((minimalSum - mainUserBalance).coerceAtLeast(0.0)).toInt()

        // Negative counters are treated as unknown, just like null.
        val requiredCashback = this.requiredCashback?.takeIf { it >= 0 }
        val currentCashback = this.currentCashback?.takeIf { it >= 0 }
        val nextChestAttempt = u?.nextFreeChestAttempt
        val nextChestAttemptDate = toDate(nextChestAttempt)

        /* ── Swipe conditions ── */

        val isChestBlocked = nextChestAttemptDate != null && isExpired(nextChestAttemptDate)

        // Needs a loaded user; without one, no pay system counts as active.
        val hasActivePaySystem = u != null && hasActivePaySystem(u)
        // Blocked when any pay system can withdraw or when nothing is missing from the minimal
        // sum.
        val isWithdrawalBlocked = hasActivePaySystem || missingSum == 0

        // Ready once current reaches required, for example 5 of 5.
        val isCashbackReady = requiredCashback != null && currentCashback != null
                && currentCashback >= requiredCashback

        /* ── First swipe button ── */

        val chestButtonSubtitle: String? = when {
            // Without a next attempt time, the chest button gets no subtitle.
            nextChestAttemptDate == null -> null
            isChestBlocked -> ResourceUtils.getString(R.string.user_main_chest_collected)
            else -> {
                // A target 150 minutes ahead gives 2 hours, which becomes 3 after the adjustment
                // below.
                val hours = nextChestAttempt?.let { hoursUntil(it) } ?: 23L
                // Round the truncated hour count up, leaving exactly 24 as is
                val compensated = if (hours != 24L) hours + 1 else hours
                WithdrawalMessages.hoursText(compensated)
            }
        }

        /* ── Second swipe button ── */

        val withdrawalButtonSubtitle: String? = when {
            isWithdrawalBlocked -> ResourceUtils.getString(R.string.swipe_status_satblocked)
            else -> null
        }

        /* ── Third swipe button ── */

        val cashbackButtonSubtitle: String? = when {
            isCashbackReady -> {
                ResourceUtils.getString(R.string.swipe_status_satblocked)
            }
            // Reached only when not ready, so with required 10 and current 7 the subtitle is "3".
            requiredCashback == null || currentCashback == null -> null
            else -> {
                val remaining = requiredCashback - currentCashback
                remaining.toString()
            }
        }

        // The arguments are positional, so their order must match WidgetData. The first flag of
        // each button is the free chest attempt, then always true, then the cashback config
        // switch.
        return WidgetData(
            hasActiveSession(),
            mainUserBalance,
            minimalSumOnCard,
            requiredCashback,
            currentCashback,
            WidgetButtonData(
                u?.hasFreeChestAttempt ?: false,
                isChestBlocked,
                chestButtonSubtitle,
            ),
            WidgetButtonData(
                true,
                isWithdrawalBlocked,
                withdrawalButtonSubtitle,
            ),
            WidgetButtonData(
                AppConfigHolder.isCashbackEnabled(),
                isCashbackReady,
                cashbackButtonSubtitle,
            ),
        )
    }

    /**
     * The LiveData always gets the new data, while the explicit broadcast to GldWidgetProvider
     * carries it as an extra only when visible.
     */
    private fun pushWidgetUpdate(data: WidgetData) {
        widgetData.postValue(data)
        if (!widgetVisible) return

        val context = MelriliaApplication.instance
        val intent = Intent(context, GldWidgetProvider::class.java).apply {
            action = "gui.widget.DATA_CHANGED"
            putExtra("gui.widget.DATA_TAG", data)
        }
        context.sendBroadcast(intent)
    }

    // Loads the cashback counters, then asks the session to refresh the user data
    fun updateData() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val cashbackCommonResponse: CashbackCommonResponse? = Network2.getCashback()?.data
                // These setters don't rebuild, so the new counts appear on the next rebuild, such
                // as one from the user observer.
                cashbackCommonResponse?.let { setCurrentCashback(it.count) }
                cashbackCommonResponse?.let { setRequiredCashback(it.totalCount) }
                Session.loadUserData()
            }
        }
    }

    @JvmStatic
    fun setRequiredCashback(value: Int?) {
        this.requiredCashback = value
    }

    @JvmStatic
    fun setCurrentCashback(value: Int?) {
        this.currentCashback = value
    }

    /**
     * Hiding only stops broadcasts. Showing pushes a fresh build at once, even if nothing changed.
     */
    fun setWidgetVisible(visible: Boolean = true) {
        widgetVisible = visible
        if (visible) {
            pushWidgetUpdate(buildWidgetData())
        }
    }

    fun schedulePeriodicUpdate() {
        // observeForever is not tied to a lifecycle, so the observer stays registered.
        Session.userData.observeForever(userObserver)
        // 15 minutes is WorkManager's minimum periodic interval, and KEEP leaves any existing
        // "widgetUpdateWork" schedule unchanged.
        val request = PeriodicWorkRequest.Builder(WidgetUpdateWorker::class.java, 15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(MelriliaApplication.instance)
            .enqueueUniquePeriodicWork("widgetUpdateWork", ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
