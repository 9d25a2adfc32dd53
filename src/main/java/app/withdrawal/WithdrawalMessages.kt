/*
 * Builds the user-facing strings for onboarding, payouts, the chest and the black market, most of
 * them by formatting a string resource through the private text helper. Callers pass raw values,
 * and the object applies count formatting, currency plural names and fallbacks for missing account
 * fields. Each call reads resources and stored values again instead of caching them.
 */
package app.withdrawal

import app.currency.UserState
import app.currency.formatCount
import app.currency.formatDecimalCurrency
import app.currency.getCurrencyPluralOrDefault
import app.settings.AppState
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.withdrawal.WithdrawalDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalNotReadyReason
import java.text.DateFormat
import java.util.Date

/** The texts about the currency, payouts and prizes that the screens show. */
object WithdrawalMessages {
    /**
     * Forwards the arguments with the spread operator, so each one becomes its own format argument
     * rather than a single array.
     */
    private fun text(id: Int, vararg args: Any?) = ResourceUtils.formatString(id, *args)

    // onboarding
    fun minimumPayoutText() = text(R.string.msg_minimum_payout)
    fun maxWithdrawalText() = text(R.string.msg_max_withdrawal)
    fun sevenDayText() = text(R.string.msg_seven_days)
    fun smallLimitText() = text(R.string.msg_small_limit)

    // start
    fun legalLinksText() = text(R.string.msg_legal_links)
    fun enterCodeTitle() = text(R.string.msg_enter_code_title)

    // amounts, hundredths of the currency scaled to units with the given decimals
    fun scaledAmount(hundredths: Long, decimals: Int): Double =
        Math.round(hundredths / 100.0 * Math.pow(10.0, decimals.toDouble())) / Math.pow(10.0, decimals.toDouble())
    fun hoursText(hours: Long) = text(R.string.msg_hours, hours)
    fun daysHoursMinutesText(days: Long, hours: Long, minutes: Long) = text(R.string.msg_days_hours_minutes, days, hours, minutes)
    /**
     * Uppercases the whole string, markers included, so 5 and coins give **5** COINS; a null unit
     * leaves a trailing space.
     */
    fun upperCaseCountText(count: Int, unitName: String?) = "**$count** ${unitName.orEmpty()}".uppercase()
    fun placeText(place: Int) = text(R.string.msg_place, place)
    fun upperCaseStatusText() = text(R.string.msg_payout_status).uppercase()

    // chest
    fun getEmptyBalanceMessage() = text(R.string.msg_empty_balance, getCurrencyPluralOrDefault())
    fun getPrizeText(name: String, value: Int) = text(R.string.msg_prize, name, formatCount(value))
    /**
     * toInt keeps only the low 32 bits, so a jackpot above Int.MAX_VALUE shows as a wrapped
     * number.
     */
    fun getMainTitleTvText(jackpot: Long) = text(R.string.msg_chest_title, formatCount(jackpot.toInt()))

    // payouts and account
    fun payoutButtonText() = text(R.string.msg_payout_button)
    // The fragment's account is empty until the user data arrives; the minimum stored at login stands in.
    fun emptyMessage(account: UserState?) =
        text(R.string.msg_payouts_empty, account?.minSum ?: AppState.minSum.read() ?: "0", getCurrencyPluralOrDefault())
    /**
     * This is an exhaustive when expression, so a new reason constant will not compile until it is
     * mapped here; both ban reasons share one text.
     */
    fun notReadyReasonText(reason: WithdrawalNotReadyReason?) = when (reason) {
        WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> text(R.string.msg_reason_game_uid)
        WithdrawalNotReadyReason.INVALID_PAYSYSTEM -> text(R.string.msg_reason_pay_system)
        WithdrawalNotReadyReason.FRAUD_ALERT -> text(R.string.msg_reason_fraud)
        WithdrawalNotReadyReason.ACCOUNT_BANNED, WithdrawalNotReadyReason.IP_BANNED -> text(R.string.msg_reason_banned)
        null -> text(R.string.msg_reason_unknown)
    }
    fun gameUidMessage() = text(R.string.msg_reason_game_uid)
    fun gameUidHint() = text(R.string.msg_game_uid_hint)
    /**
     * Null, empty or blank names, such as three spaces, all give the default text.
     */
    fun gameNameOrDefault(account: String?) = account?.takeIf { it.isNotBlank() } ?: text(R.string.msg_no_game_name)
    fun contactText() = text(R.string.msg_contact_support)
    fun bannedText() = text(R.string.msg_reason_banned)
    fun invalidAccountText() = text(R.string.msg_invalid_account)
    /**
     * A missing code or pin shows as a dash, and a missing pay system title shows as nothing.
     */
    fun withdrawalItemHtml(item: WithdrawalDto) =
        text(R.string.msg_withdrawal_item, item.paySystem?.title.orEmpty(), item.giftCode?.code ?: "—", item.giftCode?.pin ?: "—")
    fun videoTipText(id: String) = text(R.string.msg_video_tip, id)
    fun payoutRangeText() = text(R.string.msg_payout_range)
    fun confirmGameNameText(name: String?) = text(R.string.msg_confirm_game_name, name.orEmpty())
    /**
     * Formats the current moment in the device locale's default date-time style on every call.
     */
    fun timestampText() = DateFormat.getDateTimeInstance().format(Date())
    /**
     * A missing balance, gained or referral-gained value shows as 0.
     */
    fun balanceText(account: UserState) = text(R.string.msg_balance, account.balanceStr ?: "0", getCurrencyPluralOrDefault())
    fun summaryText(account: UserState) = text(R.string.msg_summary, account.gained ?: "0", account.gainedRef ?: "0")

    // blackmarket
    fun cardWonText(title: String, count: Int) = text(R.string.msg_card_won, title, formatCount(count))
    fun rulesText() = text(R.string.msg_blackmarket_rules)
    fun blackmarketHintText() = text(R.string.msg_blackmarket_hint)
    fun cardCostText(count: Int) = text(R.string.msg_card_cost, formatCount(count))
    fun percentSignText(percents: Int) = text(R.string.msg_percent, percents)
    fun thresholdAmountText(amount: Int) = formatCount(amount)
    fun tryCardText(amount: Int, percents: Int) = text(R.string.msg_try_card, formatCount(amount), percents)
    fun rollButtonText(count: Int) = text(R.string.msg_roll_button, count)
}
