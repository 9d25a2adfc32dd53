/*
 * Runs a chest lottery screen: it loads chest settings, charges for an attempt after an ad
 * finishes, requests the attempt result and reveals the prize with animations. Loading flows
 * through loadChestInfo, processChestSettings and showChestInfo. A paid opening goes from a
 * chestSwitcher click through the ad state changes to finishOpeningChest, then handleOpenResult,
 * showAttemptResult, showTitle and finally showPrizeState when the title animation ends. The
 * opening animation and the network result can finish in either order, so pendingPrizeReveal and
 * prizeReady act as a two-flag rendezvous. The instance is retained, so lastAttempt and
 * chestSettings survive view recreation and the last prize is replayed.
 */
package app.chest

import app.ads.player.AdState
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import app.ui.SimpleAnimationListener
import app.network.calls.Network2
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseOfferFragment
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.chest.ChestAttemptResponse
import com.melrilia.gewt.network.models.chest.ChestPrizeDto
import com.melrilia.gewt.network.models.chest.ChestSettingsResponseDto
import com.melrilia.gewt.network.models.chest.jackpotPaymentInUnits
import app.currency.formatDecimalCurrency
import app.currency.formatDefaultAmount
import app.currency.parseBaseResponse
import app.currency.setMarkdownText
import app.currency.toMarkdown
import app.ui.binding.ChestBinding
import app.dialogs.DialogHelper
import app.network.ErrorBody
import app.network.data
import app.network.error
import app.network.isSuccess
import app.ui.helpers.createFragmentDialog
import app.ui.helpers.hide
import app.ui.helpers.makeClickable
import app.ui.helpers.makeInvisible
import app.ui.helpers.makeToast
import app.ui.helpers.makeUnclickable
import app.ui.helpers.show
import app.network.Option
import app.settings.AppState
import app.settings.Settings2
import app.util2.loadAnimationWithDuration
import app.util2.getString
import app.util2.ResourceUtils.formatString
import app.util2.ResourceUtils.getColor
import app.util2.isFragmentLandscape
import app.withdrawal.WithdrawalMessages

/**
 * The fragment instance outlives its views, so every handler reads the current binding rather than
 * caching views.
 */
class ChestFragment : BaseOfferFragment<ChestBinding>(R.layout.chest_frag, R.string.chest_title.getString()) {

    /**
     * Holds the latest successful attempt; non-null means the settings request is skipped on start
     * and the result is replayed when the view is recreated.
     */
    private var lastAttempt: ChestAttemptResponse? = null
    /**
     * Set by the settings request and replaced by the lotteryInfoData of each attempt; several
     * handlers dereference it with !!, so they assume a load has already succeeded.
     */
    private var chestSettings: ChestSettingsResponseDto? = null

    /* ───────── click listeners ───────── */
    private val openChestListener = OnClickListener { onOpenChestClicked(this, it) }
    /**
     * chestSwitcher toggles between this listener and openChestListener, depending on whether a
     * prize is currently shown.
     */
    private val buyChestListener = OnClickListener { onBuyChestCallback(this, it) }

    /* ───────── animations ───────── */
    private lateinit var chestChangeAnimation: Animation
    private lateinit var chestScaleAnimation: ScaleAnimation
    private lateinit var chestErrorAnimation: ScaleAnimation
    private lateinit var prizeTitleAnimation: AnimationSet
    /**
     * Set when the opening animation ends before the attempt result has arrived, so that
     * showAttemptResult performs the reveal.
     */
    private var pendingPrizeReveal = false
    private var prize: ChestPrizeDto? = null
    /**
     * Set when the attempt result arrives; the animation end consumes it if it comes second.
     */
    private var prizeReady = false

    companion object {
        /**
         * Maps a prize name to a pair of string resource and drawable; only the image, and the
         * string for NO_PRIZE, are read.
         */
        private val prizeImages = HashMap<String, Pair<Int, Int>>()

        init {
            prizeImages["NO_PRIZE"]     = R.string.prize_text_no_prize to R.drawable.chest_prize_nothing
            prizeImages["SMALL_PRIZE"]  = R.string.chest_mintparam to R.drawable.chest_mint
            prizeImages["MEDIUM_PRIZE"] = R.string.chest_mintparam to R.drawable.chest_mint
            prizeImages["BIG_PRIZE"]    = R.string.chest_mintparam to R.drawable.chest_mint
            prizeImages["JACKPOT"]      = R.string.chest_mintparam to R.drawable.chest_prize
        }

        private fun showInfoToast(view: View) {
            makeToast(R.string.chest_info_hint_line2)
        }

        /**
         * Resets the screen from a shown prize back to a closed chest that can be bought again.
         */
        private fun onOpenChestClicked(frag: ChestFragment, view: View) {
            frag.lastAttempt = null
            val button = frag.binding.openNewChestBtn
            button.makeUnclickable()
            frag.binding.chestImage
                .setImageResource(R.drawable.chest_closed)
            val chestSwitcher = frag.binding.chestSwitcher
            // chestChangeAnimation has fillAfter, so its end state stays on the switcher while it
            // flips to the next child.
            chestSwitcher.startAnimation(frag.chestChangeAnimation)
            frag.binding.chestSwitcher.showNext()
            // With no settings loaded, the stats and title are left unchanged.
            frag.chestSettings?.let { chestSettings ->
                frag.showChestStats(frag.binding, chestSettings)
                frag.binding.chestStatsSwitcher.showNext()
                // The bold markers are split across two arguments, so the bolding covers the
                // jackpot amount and the currency name together.
                val s = formatString(
                    R.string.main_chest_description,
                    "**" + chestSettings.jackpotPaymentInUnits,
                    formatDefaultAmount() + "**"
                )
                val titleView = frag.binding.mainTitleTvText
                titleView.setMarkdownText(frag.formatForOrientation(s))
            }
            frag.binding.prizeTitleView.makeInvisible()
            frag.binding.chestSwitcher.makeClickable()
            // Restores the buy action that showPrizeState replaced with openChestListener.
            frag.binding.chestSwitcher.setOnClickListener(frag.buyChestListener)
        }

        /**
         * Confirms that no attempts are left and offers the offerwall; the negative button is
         * greyed once the dialog is shown.
         */
        private fun onBuyChestClicked(frag: ChestFragment, view: View) {
            frag.createFragmentDialog {
                setMessage(R.string.chest_no_attempts_title)
                setCancelButton { }
                setPositiveButton(R.string.main_get_more_asterix) {
                    frag.showOfferwall()
                }
                setOnShowListener {
                    it.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getColor(android.R.color.darker_gray))
                }
            }.show()
        }

        /**
         * The switcher stays unclickable until the ad result, a balance failure or a safeCall
         * failure re-enables it.
         */
        private fun onBuyChestCallback(frag: ChestFragment, view: View) {
            val chestSwitcher = frag.binding.chestSwitcher
            chestSwitcher.makeUnclickable()
            val balance = AppState.balance.get()!!
            val settings = frag.chestSettings!!
            // Example: with a balance of 50 and an expense of 100, a toast is shown and nothing is
            // charged.
            if (balance < settings.expense) {
                makeToast(WithdrawalMessages.getEmptyBalanceMessage())
                frag.binding.chestSwitcher.makeClickable()
                return
            }
            // A non-null result from safeCall is treated as failure: the switcher is re-enabled
            // and handleReady is not reached.
            if (DialogHelper.safeCall(frag, { view.callOnClick() }) != null) {
                frag.binding.chestSwitcher.makeClickable()
                return
            }
            // Beyond this point, the opening continues only through handleStateChanges.
            frag.handleReady()
        }
    }

    /* ───────── animation listener ───────── */
    // The prize title is revealed once both the opening animation and the attempt result are in.
    private val chestAnimationListener = object : SimpleAnimationListener() {
        // Whichever of the animation end and the result comes second shows the title; both flags
        // are cleared so that a later opening starts fresh.
        override fun onAnimationEnd(animation: Animation) {
            pendingPrizeReveal = true
            if (prizeReady) {
                prizeReady = false
                pendingPrizeReveal = false
                showTitle(binding)
            } else {
                binding.attemptLoader.show()
            }
        }
    }

    /**
     * Flips the chest to its revealed child and animates the prize title in; that animation's end
     * listener calls showPrizeState.
     */
    private fun showTitle(binding: ChestBinding) {
        binding.chestSwitcher.showNext()
        val view = binding.prizeTitleView
        view.startAnimation(prizeTitleAnimation)
        binding.prizeTitleView.show()
    }

    /**
     * The request and the opening animation run at the same time; their completion order decides
     * which side reveals the prize.
     */
    private fun finishOpeningChest() {
        val chestSwitcher = binding.chestSwitcher
        chestSwitcher.makeUnclickable()
        // The request is deferred until the fragment is resumed, so the result is handled while
        // views exist.
        runWhenResumed {
            doAsyncAndThenUi({
                Network2.getChestAttempt()
            }, {
                handleOpenResult(it)
            })
        }
        // The listener is set again here because a failed attempt removes it in handleOpenResult.
        chestScaleAnimation.setAnimationListener(chestAnimationListener)
        binding.chestSwitcher
            .startAnimation(chestScaleAnimation)
    }

    /**
     * Fills in the image, amount, balance and stored settings, then completes the rendezvous if
     * the animation has already ended.
     */
    private fun showAttemptResult(response: ChestAttemptResponse) {
        chestSettings = response.lotteryInfoData
        prize = response.prizeData
        val balanceText = binding.balanceText
        balanceText.text = formatBalance(AppState.balance.get()!!)
        val map = prizeImages
        val dto = prize!!
        val entry = map[dto.name]
        // Names missing from prizeImages fall back to the mint image.
        val imageRes = entry?.second ?: R.drawable.chest_mint
        binding.chestImage.setImageResource(imageRes)
        val prizeDto = prize!!
        // A payment of zero shows the free label instead of an amount.
        if (prizeDto.payment == 0L) {
            binding.prizeAmountText.hide()
            binding.prizeFreeLabel.show()
        } else {
            val prize = prize!!
            // The spaces become line breaks; for example "+12 coins" is shown as "+12" above
            // "coins".
            binding.prizeAmountText.text = ("+" + formatBalance(prize.payment))
                .replace(' ', '\n')
            binding.prizeAmountText.show()
            binding.prizeFreeLabel.hide()
        }
        prizeReady = true
        // A zero or negative expense means the next attempt is free.
        Settings2.hasFreeLotteryAttempt.set(chestSettings!!
            .expense <= 0L)
        Settings2.millisToNextChest.set(
            chestSettings!!.nextFreeLotteryAttempt)
        // True only if the opening animation has already ended and is waiting for this result.
        if (pendingPrizeReveal) {
            prizeReady = false
            pendingPrizeReveal = false
            showTitle(binding)
        }
    }

    private fun bindClickListeners(binding: ChestBinding) {
        binding.infoButton.setOnClickListener { showInfoToast(it) }
        binding.buyButton.setOnClickListener { onBuyChestClicked(this, it) }
        binding.openNewChestBtn.setOnClickListener(openChestListener)
        binding.chestSwitcher.setOnClickListener(buyChestListener)
    }

    /* ───────── attempt result ───────── */
    private fun handleOpenResult(e: Option<ChestAttemptResponse>?) {
        // A successful result updates the global balance before rendering; a failure undoes the
        // opening so that the chest can be bought again.
        binding.attemptLoader.hide()
        e.parseResponse()?.let { res ->
            lastAttempt = res
            AppState.balance.set(res.userBalance)
            showAttemptResult(res)
        } ?: run {
            // Re-enables buying, since finishOpeningChest made the switcher unclickable.
            binding.chestSwitcher.makeClickable()
            binding.chestSwitcher.setOnClickListener(buyChestListener)
            // The listener is removed before cancel, so cancelling cannot run the animation-end
            // handler and start a reveal.
            chestScaleAnimation.setAnimationListener(null)
            chestScaleAnimation.cancel()
            // An animation that already ended waits for no result now.
            pendingPrizeReveal = false
            binding.chestSwitcher.startAnimation(chestErrorAnimation)
        }
    }

    /* ───────── animation setup ───────── */
    private fun setUpAnimations(binding: ChestBinding) {
        // All seven animations share this 300 ms duration.
        val defaultDuration = 300L

        binding.chestSwitcher.inAnimation  = android.R.anim.fade_in .loadAnimationWithDuration(defaultDuration)
        binding.prizeSwitcher.inAnimation  = android.R.anim.fade_in .loadAnimationWithDuration(defaultDuration)
        binding.chestSwitcher.outAnimation = android.R.anim.fade_out.loadAnimationWithDuration(defaultDuration)
        binding.prizeSwitcher.outAnimation = android.R.anim.fade_out.loadAnimationWithDuration(defaultDuration)

        chestChangeAnimation = R.anim.chest_disappear.loadAnimationWithDuration(defaultDuration).apply {
            interpolator = ChestInterpolator()
            fillAfter = true
        }
        // This cast, and the two below, require the resources to define a scale animation and an
        // animation set.
        chestScaleAnimation = (R.anim.chest_opening.loadAnimationWithDuration(defaultDuration) as ScaleAnimation).apply {
            interpolator = ChestInterpolator()
            setAnimationListener(chestAnimationListener)
        }
        chestErrorAnimation = (R.anim.chest_error.loadAnimationWithDuration(defaultDuration) as ScaleAnimation).apply {
            fillAfter = true
        }
        // The end of the title animation drives showPrizeState, so the final text appears only
        // after the reveal.
        prizeTitleAnimation = (R.anim.chest_appear.loadAnimationWithDuration(defaultDuration) as AnimationSet).apply {
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    showPrizeState(binding)
                }
            })
        }
    }

    /**
     * Shows the prize text, then either re-enables opening or switches to the empty state when no
     * attempt is left.
     */
    private fun showPrizeState(binding: ChestBinding) {
        val dto = prize!!
        if (dto.name == "NO_PRIZE") {
            val view = binding.mainTitleTvText
            val entry = prizeImages[dto.name]!!
            view.text = formatForOrientation(entry.first.getString())
        } else {
            val prize = prize!!
            // Integer division truncates; for example a payment of 2550 gives 25.
            val prizeValue = prize.payment.toInt() / 100
            val s = WithdrawalMessages.getPrizeText(prize.name, prizeValue)
            binding.mainTitleTvText.text = formatForOrientation(s)
        }

        // The settings here come from the attempt response that showAttemptResult stored.
        if (chestSettings!!.canAttempt) {
            binding.chestStatsSwitcher.showNext()

            val button = binding.openNewChestBtn
            val chestSwitcher = binding.chestSwitcher
            val views = listOf(button, chestSwitcher)
            for (view in views) view.makeClickable()
            binding.chestSwitcher.setOnClickListener(openChestListener)
        } else showEmptyState(binding)
    }

    private fun showChestStats(binding: ChestBinding, dto: ChestSettingsResponseDto) {
        // Gives a percentage with two decimals, truncated; for example a rate of 0.012345 becomes
        // 123.45, then 123, then 1.23%.
        val f = (10000 * dto.jackpotWinRate).toInt() / 100.0f
        val s = "**${f}%**"
        binding.jackpotWinRateText.text = s.toMarkdown()
        binding.expenseText.text = formatBalance(dto.expense)
        binding.jackpotPaymentText.text = formatBalance(dto.jackpotPayment)
    }

    /* ───────── network settings ───────── */
    private fun isTooFast(response: BaseResponse?): Boolean =
        response?.exception?.type == "LOTTERY_TOO_FAST"

    /**
     * A null error body is passed on as null to parseBaseResponse.
     */
    private fun ErrorBody?.toBaseResponse(): BaseResponse? =
        parseBaseResponse(this?.body)

    private fun isNotEnoughMoney(response: BaseResponse?): Boolean =
        response?.exception?.type == "NOT_ENOUGH_MONEY"

    /**
     * A failed load shows a generic error and leaves the settings loader hidden, with no retry.
     */
    private fun processChestSettings(e: Option<ChestSettingsResponseDto>?) {
        binding.settingsLoader.hide()
        // parseResponse has already shown its own toast or dialog for this failure.
        val dto = e.parseResponse() ?: run {
            DialogHelper.showError(this, null, null)
            return
        }
        chestSettings = dto
        Settings2.millisToNextChest.set(dto.nextFreeLotteryAttempt)
        if (!dto.canAttempt) showEmptyState(binding)
        else showChestInfo(binding, dto)
    }

    /**
     * Returns data only for a successful response that carries data; every other case shows
     * feedback to the user and returns null.
     */
    private fun <T : BaseResponse> Option<T>?.parseResponse(): T? {
        if (this == null) return null
        if (this.isSuccess && this.data != null) return this.data!!
        // The error body is parsed to tell the two known lottery error types from any other
        // failure.
        val response = this.error.toBaseResponse()
        when {
            isNotEnoughMoney(response) -> makeToast(WithdrawalMessages.getEmptyBalanceMessage())
            isTooFast(response) -> makeToast(R.string.chest_too_fast.getString())
            else -> DialogHelper.showError(requireActivity(), this)
        }
        return null
    }

    /**
     * In landscape, every line break is removed, so multi-line titles fit on one line.
     */
    private fun formatForOrientation(s: String): String =
        if (isFragmentLandscape()) s.replace("\n", "") else s

    /**
     * The amount is scaled, currency-formatted and wrapped in bold markdown.
     */
    private fun formatBalance(l: Long): Spanned =
        "**${formatDecimalCurrency(WithdrawalMessages.scaledAmount(l, 1))}**".toMarkdown()

    private fun showChestInfo(binding: ChestBinding, dto: ChestSettingsResponseDto) {
        showChestStats(binding, dto)
        val s = WithdrawalMessages.getMainTitleTvText(
            dto.jackpotPaymentInUnits
        )
        var longText = s
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so this removes the same
        // line breaks as formatForOrientation.
        if (resources.configuration.orientation == 2) longText = longText.replace("\n", "")
        val view = this.binding.mainTitleTvText
        view.setMarkdownText(formatForOrientation(longText))
        this.binding.chestInfoLayout.show()
    }

    /**
     * Disables both ways of starting an attempt and hides the stats.
     */
    private fun showEmptyState(binding: ChestBinding) {
        binding.chestInfoLayout.show()
        binding.emptyStateLayout.show()
        binding.chestStatsSwitcher.hide()
        binding.openNewChestBtn.makeUnclickable()
        binding.chestSwitcher.makeUnclickable()
    }

    /**
     * Skipped while an attempt is being shown, so that a restart does not overwrite the replayed
     * result.
     */
    private fun loadChestInfo() {
        if (lastAttempt == null) {
            runWhenResumed {
                doAsyncAndThenUi({
                    Network2.getChestSettings()
                }, {
                    processChestSettings(it)
                })
            }
        }
    }

    /* ───────── BaseOfferFragment overrides ───────── */
    override fun handleStateChanges(changedStates: List<AdState>) {
        // Several ad states can arrive in one batch; each one is handled in order.
        super.handleStateChanges(changedStates)
        changedStates.forEach { state ->
            when (state) {
                // A watched ad or a timeout both count as permission to open the chest.
                AdState.AD_WATCHED,
                AdState.AD_WAITING_TIMEOUT -> finishOpeningChest()
                // A skipped ad only re-enables buying; no attempt is requested.
                AdState.AD_SKIPPED         -> binding.chestSwitcher.makeClickable()
                else                       -> { /* no-op */ }
            }
        }
    }

    /**
     * The settings loader is shown first; loadChestInfo or the replay below hides it.
     */
    override fun ChestBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        settingsLoader.show()
        bindClickListeners(this)
        setUpAnimations(this)
        balanceText.text = formatBalance(AppState.balance.get()!!)
        // A retained attempt is rendered directly, without animation, and the settings request is
        // skipped.
        lastAttempt?.let { last ->
            chestInfoLayout.show()
            settingsLoader.hide()
            prizeTitleView.show()
            showAttemptResult(last)
            showPrizeState(this)
            // The replayed prize is shown; the next opening waits for its own result.
            prizeReady = false
        }
    }

    /* ───────── lifecycle ───────── */
    override fun createBindingInflater() = ChestBinding::inflate
    /**
     * retainInstance keeps this instance, and with it the attempt and settings state, across
     * configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // Registers the chest ad callbacks that produce the states handled in handleStateChanges.
        getViewCallbacks().addAll(AdConfig.CHEST.callbacks())
    }

    override fun onStart() {
        super.onStart()
        loadChestInfo()
    }

    /** The currency's plural beside the balance. */
    fun setCurrencyPlural(plural: String) {
        // The binding is touched only while a view exists, so calls made without a view are
        // ignored.
        view?.let { binding.balanceCurrencyText.text = plural }
    }
}
