/*
 * Shows withdrawal cards in a RecyclerView and turns presses on each card into calls to the
 * callbacks passed in by the owning screen. Views and click listeners are wired once per holder in
 * createItemViewHolder. Those listeners read an item id or code back from view tags, so the tags
 * must hold the expected strings before a click arrives. bindItem makes sure each item has a gift
 * code before binding, and updateItems replaces the list, animating through a DiffUtil pass only
 * when the old and new lists share an id. Help and ready clicks look the item up in the current
 * list and pick a toast or a dialog by its state.
 */
package app.withdrawal.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.loading.WithdrawalViewHolder
import app.ui.helpers.createDialog
import app.util2.AnalyticsUtils
import app.util2.ResourceUtils
import app.util2.copyToClipboard
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseListAdapter
import com.melrilia.gewt.network.models.withdrawal.WithdrawalDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalGiftCodeDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.melrilia.gewt.network.models.withdrawal.WithdrawalNotReadyReason
import com.melrilia.gewt.network.models.withdrawal.WithdrawalState
import app.support.logDismiss
import app.ui.helpers.makeToast
import app.util2.copyCode
import ui.AppConfig
import app.withdrawal.WithdrawalMessages

/**
 * Each callback belongs to the owning screen. Id-based callbacks get the id parsed from the
 * pressed view's tag, and redeemOnClick gets the code held on the copy-code button.
 */
class WithdrawalAdapter(
    var activity: Activity,
    private val redeemOnClick: (code: String) -> Unit,
    private val receiveOnClick: () -> Unit,
    private val getOnClick: (Long) -> Unit,
    private val refreshOnClick: ((() -> Unit) -> Unit),
    private val confirmOnClick: (Long) -> Unit,
    private val goToAccountClick: () -> Unit
) : BaseListAdapter<WithdrawalDto, WithdrawalViewHolder>() {

    /**
     * Every row uses the same card layout, so a single view type of 0 is returned for all
     * positions.
     */
    override fun getItemType(position: Int): Int = 0

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithdrawalViewHolder {
        val context = parent.context
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemLayout = layoutInflater.inflate(R.layout.item_withdrawal_card, parent, false)
        // Each registered layout hook sees the freshly inflated card before any view lookups or
        // listeners are attached.
        for (hook in AppConfig.layoutHooks) {
            hook.onViewCreated(activity, itemLayout, null)
        }
        val viewHolder = WithdrawalViewHolder(itemLayout)

        val tvGiftCode = itemLayout.findViewById<View>(R.id.withdrawal_code)
        val btnTake = itemLayout.findViewById<Button>(R.id.withdrawal_take)
        val btnReceive = itemLayout.findViewById<Button>(R.id.withdrawal_receive)
        val btnActivate = itemLayout.findViewById<Button>(R.id.withdrawal_activate)
        val btnRedeem = itemLayout.findViewById<Button>(2131428246)
        val imageBtnCopyCode = itemLayout.findViewById<ImageButton>(R.id.withdrawal_copy_code)
        val btnCopy = itemLayout.findViewById<ImageButton>(R.id.withdrawal_copy)
        val btnRefresh = itemLayout.findViewById<ImageView>(R.id.withdrawal_refresh)
        val btnHelp = itemLayout.findViewById<ImageView>(R.id.withdrawal_help)

        // This flag is captured by this holder's refresh listener alone, so each card tracks its
        // own refresh in progress and ignores repeat taps until the refresh finishes.
        var isRefreshBtnAlreadyClicked = false
        btnRefresh.setOnClickListener {
            if (!isRefreshBtnAlreadyClicked) {
                // The pivot is half the button's current width and height, so the icon spins
                // around its centre.
                val rotateAnimation = RotateAnimation(
                    0.0f, 360.0f,
                    btnRefresh.width / 2.0f, btnRefresh.height / 2.0f
                )
                // 10000 repeats of 400 ms each allow about 4000 seconds of spinning, which in
                // practice lasts until the completion callback clears the animation.
                rotateAnimation.repeatCount = 10000
                rotateAnimation.duration = 400L
                btnRefresh.setBackgroundColor(ResourceUtils.getColor(R.color.withdrawal_refresh_active))
                btnRefresh.startAnimation(rotateAnimation)
                isRefreshBtnAlreadyClicked = true
                // The lambda passed here is the completion hook. If refreshOnClick never invokes
                // it, the icon keeps spinning and every later tap on this card is ignored.
                refreshOnClick {
                    isRefreshBtnAlreadyClicked = false
                    btnRefresh.clearAnimation()
                    btnRefresh.setBackgroundResource(R.drawable.withdrawal_refresh_background)
                }
            }
        }
        btnHelp.setOnClickListener { onWithdrawalClick(context, it) }
        // These handlers cast the view tag to String, so the tag must hold a String when clicked.
        // The copy handlers do nothing on an empty one.
        btnCopy.setOnClickListener { copyIfNotEmpty(context, it.tag as String) }
        btnReceive.setOnClickListener { onReadyButtonClick(context, it) }
        btnTake.setOnClickListener { onGetButtonClick(it) }
        btnActivate.setOnClickListener { onConfirmButtonClick(context, it) }
        tvGiftCode.setOnLongClickListener { copyIfNotEmpty(context, it.tag as String) }
        imageBtnCopyCode.setOnClickListener { copyCode(context, it.tag as String) }
        // The redeem button has no tag of its own and reuses the code stored on the copy-code
        // button of the same card.
        btnRedeem.setOnClickListener { redeemOnClick(imageBtnCopyCode.tag as String) }

        return viewHolder
    }

    override fun bindItem(holder: WithdrawalViewHolder, position: Int) {
        // A missing gift code is replaced by an EMPTY-status one and written back to the stored
        // item, so holder.bind never receives a null gift code.
        val item = getItem(position)?.apply {
            val giftCode = this.giftCode ?: WithdrawalGiftCodeDto(
                WithdrawalGiftCodeStatus.EMPTY
            )
            this.giftCode = giftCode
        }
        if (item != null) {
            holder.bind(item)
        }
    }

    fun updateItems(newItems: List<WithdrawalDto>) {
        for (item in newItems) {
            // Items without an id get -1, so any two id-less items compare as the same item in the
            // diff.
            item.id = item.id ?: -1L
        }
        var shouldAnimate = false
        // For example, old ids [1, 2] and new ids [2, 3] share 2, so the diff is dispatched. With
        // new ids [5, 6] nothing matches, and the list is swapped without dispatching a diff.
        for (item in newItems) {
            for (existingItem in items) {
                if (existingItem.id == item.id) {
                    shouldAnimate = true
                    break
                }
            }
        }

        if (shouldAnimate) {
            // The diff must be computed before setItems, while items still returns the old
            // list.
            val diffResult = DiffUtil.calculateDiff(WithdrawalDiffCallback(items, newItems))
            items = newItems as ArrayList<WithdrawalDto>
            diffResult.dispatchUpdatesTo(this)
        } else {
            items = newItems as ArrayList<WithdrawalDto>
        }
    }

    private fun onReadyButtonClick(context: Context, view: View) {
        // The dialog describes the first READY item in the whole list, whichever card was tapped.
        // With no READY item, or no message for it, nothing is shown.
        val readyWithdrawal = items.firstOrNull { it.state == WithdrawalState.READY }
        val messageHtml = readyWithdrawal?.let { WithdrawalMessages.withdrawalItemHtml(it) }
        if (messageHtml != null) {
            context.createDialog {
                setTitle(R.string.wait_wait)
                setMessage(messageHtml)
                setOkButton { receiveOnClick() }
                setNegativeButton(R.string.did_not_receive) {
                    goToAccountClick()
                    AnalyticsUtils.logEvent("Show Events Account")
                }
            }.show()
        }
    }

    private fun onGetButtonClick(view: View) {
        getOnClick((view.tag as String).toLong())
    }

    private fun onConfirmButtonClick(context: Context, view: View) {
        context.createDialog {
            setTitle(2132083300)
            setMessage(2132082963)
            setOkButton { confirmOnClick((view.tag as String).toLong()) }
            setCancelButton { }
        }.show()
    }

    private fun onWithdrawalClick(context: Context, view: View) {
        val itemId = (view.tag as String).toLong()
        val item = items.firstOrNull { it.id == itemId } ?: return
        // A NOT_READY item must carry a reason. A missing game UID sends the user to the account
        // screen, ban and fraud reasons get a dialog, and any other reason gets a toast.
        if (item.state == WithdrawalState.NOT_READY) {
            val notReadyReason = item.notReadyReason!!
            val reasonText = WithdrawalMessages.notReadyReasonText(notReadyReason)
            when (notReadyReason) {
                WithdrawalNotReadyReason.GAME_UID_NOT_DEFINED -> {
                    showGoToAccountDialog(context, WithdrawalMessages.gameUidHint())
                }
                WithdrawalNotReadyReason.ACCOUNT_BANNED,
                WithdrawalNotReadyReason.IP_BANNED,
                WithdrawalNotReadyReason.FRAUD_ALERT -> {
                    showMessageDialog(context, WithdrawalMessages.notReadyReasonText(notReadyReason))
                }
                else -> {
                    makeToast(reasonText)
                }
            }
        } else {
            // States with no message from getStateMessage, or a null state, produce no feedback at
            // all. UNAVAILABLE reaches the else branch and shows the contact text as a toast.
            item.state?.let { state ->
                getStateMessage(state)?.let { message ->
                    when (state) {
                        WithdrawalState.BANNED,
                        WithdrawalState.FAILED -> {
                            showMessageDialog(context, message)
                        }
                        WithdrawalState.INVALID_ACCOUNT -> {
                            // For INVALID_ACCOUNT, the computed message only decides that a dialog
                            // is shown. The dialog text comes from the item's account instead.
                            showGoToAccountDialog(context, WithdrawalMessages.gameNameOrDefault(item.account))
                        }
                        else -> {
                            makeToast(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only these four states have a message, and a null result makes onWithdrawalClick show
     * nothing.
     */
    private fun getStateMessage(state: WithdrawalState): String? = when (state) {
        WithdrawalState.UNAVAILABLE -> WithdrawalMessages.contactText()
        WithdrawalState.BANNED -> WithdrawalMessages.bannedText()
        WithdrawalState.FAILED -> ResourceUtils.getString(R.string.event_is_off)
        WithdrawalState.INVALID_ACCOUNT -> WithdrawalMessages.invalidAccountText()
        else -> null
    }

    private fun showGoToAccountDialog(context: Context, message: String?) {
        context.createDialog {
            setTitle(R.string.attention)
            message?.let { setMessage(it) }
            // The dialog's only button opens the account screen through goToAccountClick.
            setNegativeButton(R.string.did_not_receive) {
                goToAccountClick()
            }
        }.show()
    }

    private fun showMessageDialog(context: Context, message: String?) {
        context.createDialog {
            setTitle(R.string.attention)
            message?.let { setMessage(it) }
            setNegativeButton(R.string.do_not_even_know) {
                // Dismissing the plain message dialog is only logged and triggers no callback.
                context.logDismiss()
            }
        }.show()
    }

    // Copies the text to the clipboard when it is not empty.
    private fun copyIfNotEmpty(context: Context, text: String?): Boolean {
        if (!text.isNullOrEmpty()) {
            context.copyToClipboard(text, false, R.string.copy)
            return true
        }
        return false
    }

    /**
     * DiffUtil matches rows by id through this callback, then compares whole items to decide which
     * matched rows need rebinding.
     */
    private class WithdrawalDiffCallback(
        private val oldList: List<WithdrawalDto>,
        private val newList: List<WithdrawalDto>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Ids alone decide identity, so an item keeps its row across updates even when its
            // state changes.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // This uses the item's equals, so any field difference that equals detects causes the
            // row to be rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
