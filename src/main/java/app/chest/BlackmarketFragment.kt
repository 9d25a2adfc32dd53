/*
 * Shows the blackmarket screen for one pay system, drawing one of three layouts into a single
 * pull-to-refresh binding: a rules and top-winners view, a win-chance view with a roll button, or
 * a rolled result card. loadBlackmarket fetches the state off the UI path and passes it to
 * handleInfoResponse, which picks between the first two layouts. Confirming the play dialog sends
 * tryBlackmarket, and handleRollResponse turns the reply into a CardRolledStateData for the third
 * layout. The retained rolledState lets a recreated view redraw that result without a new request,
 * and currentPaySystem must be assigned before any request is made.
 */
package app.chest

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.currency.handleResponseError
import app.currency.setMarkdownText
import app.currency.setStyledText
import app.currency.toMarkdown
import app.network.calls.Network2
import app.ui.helpers.createFragmentDialog
import app.ui.helpers.hide
import app.ui.helpers.hideAll
import app.ui.helpers.makeToast
import app.ui.helpers.setBackgroundTint
import app.ui.helpers.show
import app.ui.helpers.showAll
import app.util2.AnalyticsUtils
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseOfferFragment
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.blackmarket.BlackmarketCommonResponse
import com.melrilia.gewt.network.models.blackmarket.BlackmarketSecretCardDto
import com.melrilia.gewt.network.models.blackmarket.BlackmarketTopItemDto
import com.melrilia.gewt.network.models.blackmarket.BlackmarketTryResult
import com.melrilia.gewt.network.models.blackmarket.isComplete
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto
import app.ui.binding.PagerRefreshBinding
import app.network.Option
import app.network.data
import app.withdrawal.UnsupportedPaySystemException
import app.withdrawal.WithdrawalMessages
import ui.AppConfig

/**
 * Each show method resets visibility, texts, colors and click listeners on the same views, so the
 * screen's look depends only on the last show method called.
 */
class BlackmarketFragment : BaseOfferFragment<PagerRefreshBinding>(
    R.layout.pager_refresh,
    ResourceUtils.getString(R.string.blackmarket_title)
) {
    /**
     * Set only by showRolledState and cleared by showTopItems and showWinChance, so a non-null
     * value means the last drawn layout was a roll result.
     */
    private var rolledState: CardRolledStateData? = null
    /**
     * When true, each layout recolors the roll button: green on white for top items, light green
     * with black text for the win chance, and red for a rolled card.
     */
    private var highlightRollButton: Boolean = false
    /**
     * Reading this before newInstance or onCreate assigns it throws
     * UninitializedPropertyAccessException, and every network call here reads it.
     */
    private lateinit var currentPaySystem: PaySystemDto

    /**
     * Holds everything showRolledState needs to redraw a result, including the button action, so
     * it can be replayed after the view is recreated.
     */
    data class CardRolledStateData(
        val title: Spanned,
        val imageResource: Int,
        val buttonText: String,
        val clickListener: View.OnClickListener
    )

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PagerRefreshBinding {
        return PagerRefreshBinding::inflate
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The retained instance keeps rolledState and currentPaySystem across configuration
        // changes, which the check in onViewCreatedWithBinding depends on.
        setRetainInstance(true)
        // Recreated by the system, the fragment finds its pay system in the arguments it kept.
        if (!::currentPaySystem.isInitialized) arguments?.getParcelable<PaySystemDto>("PAY_SYSTEM")?.let { currentPaySystem = it }
    }

    /**
     * Returns a state only for a BlackmarketCommonResponse whose secret card is complete with
     * result WON or LOSE; any other response gives null, and the caller then leaves the screen
     * unchanged.
     */
    fun buildRolledState(response: BaseResponse): CardRolledStateData? {
        var cardImage: Int
        if (response is BlackmarketCommonResponse) {
            val dto: BlackmarketSecretCardDto? = response.secretCard
            val hasSecret: Boolean = dto != null && dto.isComplete
            val won: Boolean = hasSecret && dto?.result == BlackmarketTryResult.WON
            val lost: Boolean = hasSecret && dto?.result == BlackmarketTryResult.LOSE
            if (won) {
                val title: String = response.paySystem.title
                val mode = response.paySystem.secretCardMode
                // A secretCardMode of 3 looks up the drawable named secret_card_3, while a null
                // mode uses secret_card_default.
                val cardImageName = if (mode != null) "secret_card_$mode" else "secret_card_default"
                val cardImageId = ResourceUtils.getDrawableId(cardImageName)
                // A null or non-positive id is treated as a missing drawable, so the generic won
                // card is shown instead.
                if (cardImageId == null || cardImageId <= 0) {
                    cardImage = R.drawable.won_card_default
                } else {
                    cardImage = cardImageId
                }
                // A missing minimum becomes 0.0, and toInt truncates it, so 12.9 is shown as 12.
                val minPaymentSumInCurrency = response.paySystem.minPaymentSumInCurrency ?: 0.0
                return CardRolledStateData(
                    WithdrawalMessages.cardWonText(title, minPaymentSumInCurrency.toInt()).toMarkdown(),
                    cardImage,
                    ResourceUtils.getString(R.string.open3)
                ) { openPayouts() }
            } else if (lost) {
                // A lost card offers a retry, and its button reloads the blackmarket instead of
                // opening payouts.
                return CardRolledStateData(
                    ResourceUtils.getString(R.string.lost).toMarkdown(),
                    R.drawable.lose_card,
                    ResourceUtils.getString(R.string.again)
                ) { loadBlackmarket() }
            }
        }
        return null
    }

    /**
     * Pull-to-refresh stays disabled while the spinner shows, and each show method enables it
     * again.
     */
    private fun showLoading(binding: PagerRefreshBinding) {
        binding.scroll.hide()
        binding.spinner.show()
        binding.refresh.isEnabled = false
    }

    /**
     * runWhenResumed defers the request to a resumed state, and the first block's Result is handed
     * to the second block.
     */
    private fun loadBlackmarket() {
        runWhenResumed {
            doAsyncAndThenUi({
                // The pay system is refused before any request when the blackmarket can't serve it.
                try {
                    Result.success(Network2.getBlackmarket(currentPaySystem))
                } catch (e: UnsupportedPaySystemException) {
                    // Only UnsupportedPaySystemException is turned into a failure here, so other
                    // exceptions are not caught by this block.
                    Result.failure(e)
                }
            }) { result ->
                result.onSuccess { handleInfoResponse(it) }.onFailure {
                    // An unsupported pay system shows a toast and leaves this screen, because
                    // there is nothing to display for it.
                    makeToast(R.string.blackmarket_unsupported)
                    popBackStackOrFinish()
                }
            }
        }
    }

    private fun handleInfoResponse(e: Option<BlackmarketCommonResponse>?) {
        val requireContext: Context = requireContext()
        // When handleResponseError reports that it handled the response, nothing else runs;
        // loadBlackmarket is passed as its retry action.
        if (!handleResponseError(e, requireContext) { loadBlackmarket() }) {
            val it = e?.data
            // A response carrying an exception but no secret card shows the top list, and any
            // other non-null response shows the win chance.
            if (it != null && it.hasException() && it.secretCard == null) {
                showTopItems(binding, it)
            } else if (it != null) {
                showWinChance(binding, it)
            }
        }
    }

    /**
     * Errors here retry through loadBlackmarket and not through the roll, so the user returns to
     * the refreshed win-chance view.
     */
    private fun handleRollResponse(e: Option<BlackmarketCommonResponse>?) {
        val requireContext: Context = requireContext()
        if (!handleResponseError(e, requireContext) { loadBlackmarket() }) {
            e?.data?.let { response ->
                buildRolledState(response)?.let {
                    showRolledState(binding, it)
                }
            }
        }
    }

    private fun showTopItems(binding: PagerRefreshBinding, response: BlackmarketCommonResponse) {
        rolledState = null
        // The guideline at 0.4 gives the banner the same height as the win-chance view, unlike the
        // 0.2 used for a rolled card.
        binding.bottomGuide.setGuidelinePercent(0.4f)
        binding.scroll.show()
        binding.spinner.hide()
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager).showAll()
        // Only the info block is hidden, because this layout has no chance or cost to show.
        binding.blackmarketInfoLl.hide()
        binding.banner.setImageResource(R.drawable.top_image)
        binding.blackmarketMainTitleTvText.setMarkdownText(WithdrawalMessages.rulesText())
        binding.blackmarketRollCardBtn.text = WithdrawalMessages.blackmarketHintText()
        binding.blackmarketTopHeaderPager.setItems(response.winners)
        // The lists are captured once, so the click listeners open the top list from this response
        // until the next redraw.
        val winners = response.winners
        val losers = response.losers
        binding.caption.setOnClickListener { openTopList(winners, true) }
        binding.blackmarketTopHeaderPager.setOnClickListener { openTopList(winners, true) }
        binding.footer.setOnClickListener { openTopList(losers, false) }
        if (highlightRollButton) {
            binding.blackmarketRollCardBtn.setBackgroundTint(ResourceUtils.getColor(R.color.Green))
            binding.blackmarketRollCardBtn.setTextColor(ResourceUtils.getColor(R.color.White))
        }
        binding.blackmarketRollCardBtn.setOnClickListener { showOfferwall() }
        binding.banner.setOnClickListener {
            // The toast shows the rules text without the "**" bold markers that setMarkdownText
            // renders.
            makeToast(WithdrawalMessages.rulesText().replace("**", ""))
        }
    }

    /**
     * If secretCard is null, only visibility, the refresh state and the banner change, and the
     * texts and listeners from the previous layout stay.
     */
    private fun showWinChance(binding: PagerRefreshBinding, response: BlackmarketCommonResponse) {
        rolledState = null
        binding.bottomGuide.setGuidelinePercent(0.4f)
        binding.scroll.show()
        binding.spinner.hide()
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager, binding.blackmarketInfoLl).showAll()
        binding.banner.setImageResource(R.drawable.question_image)
        response.secretCard?.let { card ->
            val percents = (card.chance * 100).toInt()
            val cost = card.cost.toInt()
            // The balance shown is capped at the pay system's minimum payment sum
            var attempts: Double = currentPaySystem.minPaymentSumInCurrency ?: 0.0
            // The balance is divided by 100, so 1234 becomes 12.34. With a minimum of 10.0 the
            // attempts value stays 10.0, while a balance of 5.5 lowers it to 5.5, which is shown
            // as 5.
            val balance = response.user.balance / 100.0
            if (balance <= attempts) {
                attempts = balance
            }
            binding.blackmarketMainTitleTvText.setMarkdownText(WithdrawalMessages.cardCostText(cost))
            binding.blackmarketInfoWinChanceTv.setStyledText(
                WithdrawalMessages.percentSignText(percents),
                ResourceUtils.getColor(R.color.Blue)
            )
            binding.blackmarketInfoCardCostTv.setStyledText(
                WithdrawalMessages.thresholdAmountText(cost),
                ResourceUtils.getColor(R.color.card_cost_text)
            )
            binding.blackmarketRollCardBtn.text = WithdrawalMessages.rollButtonText(attempts.toInt())
            binding.blackmarketTopHeaderPager.setItems(response.winners)
            val winners = response.winners
            val losers = response.losers
            binding.caption.setOnClickListener { openTopList(winners, true) }
            binding.blackmarketTopHeaderPager.setOnClickListener { openTopList(winners, true) }
            binding.footer.setOnClickListener { openTopList(losers, false) }
            // The same dialog opens from the button and the banner, with the attempts and percent
            // captured in this call.
            val listener = View.OnClickListener {
                showPlayAlert(
                    WithdrawalMessages.tryCardText(
                        attempts.toInt(),
                        percents
                    )
                )
            }
            if (highlightRollButton) {
                binding.blackmarketRollCardBtn.setBackgroundTint(ResourceUtils.getColor(R.color.LightGreen))
                binding.blackmarketRollCardBtn.setTextColor(ResourceUtils.getColor(R.color.Black))
            }
            binding.blackmarketRollCardBtn.setOnClickListener(listener)
            binding.banner.setOnClickListener(listener)
        }
    }

    /**
     * Cancel does nothing, and OK logs the analytics event before sending tryBlackmarket for the
     * current pay system.
     */
    private fun showPlayAlert(s: String) {
        createFragmentDialog {
            setTitle(R.string.blackmarket_title)
            setMessage(s)
            setCancelButton { }
            setPositiveButton(R.string.button_ok) {
                runWhenResumed {
                    AnalyticsUtils.logEvent("blackmarket_play_attempt")
                    doAsyncAndThenUi({
                        Network2.tryBlackmarket(
                            currentPaySystem
                        )
                    }) { option ->
                        handleRollResponse(option)
                    }
                }
            }
        }.show()
    }

    /**
     * Storing the state first lets onViewCreatedWithBinding replay it after a view recreation.
     */
    private fun showRolledState(binding: PagerRefreshBinding, state: CardRolledStateData) {
        rolledState = state
        // The guideline at 0.2 is smaller than in the other layouts, and the three hidden blocks
        // leave room for the card.
        binding.bottomGuide.setGuidelinePercent(0.2f)
        binding.scroll.show()
        binding.spinner.hide()
        binding.refresh.isEnabled = true
        binding.refresh.isRefreshing = false
        listOf(binding.blackmarketTopLl, binding.blackmarketTopHeaderPager, binding.blackmarketInfoLl).hideAll()
        binding.banner.setImageResource(state.imageResource)
        binding.blackmarketMainTitleTvText.text = state.title
        binding.blackmarketRollCardBtn.setText(state.buttonText)
        if (highlightRollButton) {
            binding.blackmarketRollCardBtn.setBackgroundTint(ResourceUtils.getColor(R.color.Red))
            binding.blackmarketRollCardBtn.setTextColor(ResourceUtils.getColor(R.color.rolled_button_text))
        }
        binding.blackmarketRollCardBtn.setOnClickListener(state.clickListener)
        binding.banner.setOnClickListener(state.clickListener)
    }

    /**
     * The spinner stays visible until the first show method runs, whether it is reached from a
     * load or from the replayed state.
     */
    override fun PagerRefreshBinding.onViewCreatedWithBinding(view: View, bundle: Bundle?) {
        getViewCallbacks().addAll(AppConfig.blackmarketCallbacks())
        showLoading(this)
        refresh.setOnRefreshListener { loadBlackmarket() }
        thumbnail.setOnClickListener {
            createFragmentDialog {
                setTitle(R.string.blackmarket_title)
                setMessage(R.string.blackmarket_info)
                setPositiveButton(R.string.button_ok) { }
            }.show()
        }
        // A retained roll result is redrawn without a request, and only when there is none does
        // the screen load from the network.
        rolledState?.let { showRolledState(this, it) } ?: loadBlackmarket()
    }

    /**
     * The payouts screen replaces the content of R.id.frame and is put on the back stack, so Back
     * returns here.
     */
    fun openPayouts() {
        val transaction: FragmentTransaction =
            parentFragmentManager.beginTransaction()
                .replace(R.id.frame, PayoutsFragment())
        transaction.addToBackStack("PAYOUTS")
        transaction.commit()
    }

    /**
     * The given list and the winners flag go to TopItemsFragment, and the back stack entry lets
     * Back restore this screen.
     */
    fun openTopList(top: List<BlackmarketTopItemDto>, showWinners: Boolean) {
        val transaction: FragmentTransaction =
            parentFragmentManager.beginTransaction()
                .replace(R.id.frame, TopItemsFragment.newInstance(top, showWinners))
        transaction.addToBackStack("BLACKMARKET_TOP")
        transaction.commit()
    }

    companion object {
        /**
         * currentPaySystem is assigned only when dto is non-null, and every network call reads it;
         * the container's "PAY_SYSTEM" argument gives it again when the system recreates the fragment.
         */
        fun newInstance(dto: PaySystemDto?): BlackmarketFragment {
            return BlackmarketFragment().apply {
                if (dto != null) {
                    currentPaySystem = dto
                }
            }
        }
    }
}
