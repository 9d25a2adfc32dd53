/*
 * Fills a horizontal row (LinearLayout's default orientation) with one plain text card per
 * blackmarket top item, each showing the amount that item won.
 */
package app.chest

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.currency.formatAmount
import com.melrilia.gewt.network.models.blackmarket.BlackmarketTopItemDto

/** The blackmarket's latest winners in a row: each card's win. */
class TopHeaderPager(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setItems(items: List<BlackmarketTopItemDto>) {
        removeAllViews()
        // Only the last three items get a card, and removeAllViews runs first, so an empty list
        // leaves the row empty.
        items.takeLast(3).forEach { item ->
            addView(TextView(context).apply {
                // The balance wins over the cost: the cost shows only when balance is null.
                text = formatAmount(item.balance ?: item.cost)
                setPadding(16, 8, 16, 8)
            })
        }
    }
}
