/*
 * bind fills the texts first, then sets each view's tag and visibility from the payout's state and
 * from whether a non-empty gift code exists. No click listeners are set here.
 */
package app.loading

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.updateVisibility
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.withdrawal.WithdrawalDto
import com.melrilia.gewt.network.models.withdrawal.WithdrawalGiftCodeStatus
import com.melrilia.gewt.network.models.withdrawal.WithdrawalState

/**
 * A payout card: its pay system, state and gift code, with the buttons each state offers. The
 * buttons carry the payout's id (or its code) as their tag.
 */
class WithdrawalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.withdrawal_title)
    private val state: TextView = itemView.findViewById(R.id.withdrawal_state)
    private val code: TextView = itemView.findViewById(R.id.withdrawal_code)
    private val pin: TextView = itemView.findViewById(R.id.withdrawal_pin)
    private val take: View = itemView.findViewById(R.id.withdrawal_take)
    private val receive: View = itemView.findViewById(R.id.withdrawal_receive)
    private val activate: View = itemView.findViewById(R.id.withdrawal_activate)
    private val redeem: View = itemView.findViewById(2131428246)
    private val copyCode: View = itemView.findViewById(R.id.withdrawal_copy_code)
    private val copy: View = itemView.findViewById(R.id.withdrawal_copy)
    private val help: View = itemView.findViewById(R.id.withdrawal_help)

    fun bind(item: WithdrawalDto) {
        val id = item.id.toString()
        val giftCode = item.giftCode
        // An empty code counts as no code, just like a null one.
        val hasCode = !giftCode?.code.isNullOrEmpty()
        title.text = item.paySystem?.title
        state.text = item.state?.name
        code.text = giftCode?.code
        pin.text = giftCode?.pin
        // take, activate and help carry the payout id as a string; receive gets no tag.
        listOf(take, activate, help).forEach { it.tag = id }
        // The code text and the copy and redeem views all carry the code itself.
        listOf(code, copyCode, copy, redeem).forEach { it.tag = giftCode?.code.orEmpty() }
        val ready = item.state == WithdrawalState.READY
        // A READY payout shows take and receive only while it has no code. A payout that is not
        // READY and has a code shows the code views and help together.
        take.updateVisibility(ready && !hasCode)
        receive.updateVisibility(ready && !hasCode)
        listOf(code, pin, copyCode, copy, redeem).forEach { it.updateVisibility(hasCode) }
        // A code whose status is null or anything other than ACTIVATED keeps activate visible.
        activate.updateVisibility(hasCode && giftCode?.status != WithdrawalGiftCodeStatus.ACTIVATED)
        help.updateVisibility(!ready)
    }
}
