/*
 * Fills a spinner with withdrawal items: the empty item shows the prompt, and every other row
 * shows its pay system's title. Because a pay-system row's id is that pay system's id, positionOf
 * and findPaySystem can map between ids and rows. setPrompt swaps the prompt text and redraws.
 */
package app.withdrawal.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.withdrawal.EmptyPaySystemItem
import app.withdrawal.PaySystemItem
import app.withdrawal.WithdrawalItem
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

/** The pay-system spinner's rows: a prompt row first, then one row per pay system (its id is the row id). */
class PaySystemAdapter(context: Context) :
    ArrayAdapter<WithdrawalItem>(context, android.R.layout.simple_spinner_item) {

    private var prompt: String? = null

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setPrompt(prompt: String?) {
        this.prompt = prompt
        notifyDataSetChanged()
    }

    /**
     * Rows without a pay system get -1, so an id lookup for -1 matches the first such row.
     */
    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is PaySystemItem -> item.paySystem.id
        else -> -1L
    }

    /**
     * An id that isn't found falls back to position 0. For example, positionOf(7) with no pay
     * system 7 returns 0, so the spinner shows the first row.
     */
    fun positionOf(paySystemId: Long): Int =
        (0 until count).firstOrNull { getItemId(it) == paySystemId } ?: 0

    fun findPaySystem(paySystemId: Long): PaySystemDto? =
        (0 until count).mapNotNull { getItem(it) as? PaySystemItem }.firstOrNull { it.paySystem.id == paySystemId }?.paySystem

    private fun label(position: Int) = when (val item = getItem(position)) {
        is PaySystemItem -> item.paySystem.title
        EmptyPaySystemItem, null -> prompt.orEmpty()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = label(position) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = label(position) }
}
