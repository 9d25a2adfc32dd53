/*
 * Shows a list of blackmarket top items that reach the fragment as JSON in its arguments.
 * newInstance serialises the items with the shared Gson, and onViewCreatedWithBinding parses them
 * back and hands TextRowAdapter one pair per item: the won amount, then a line with the chance as
 * a percent and the creation time.
 */
package app.chest

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency.AppFormats
import app.currency.JsonProvider
import app.currency.formatAmount
import app.screens.TextRowAdapter
import app.ui.binding.FragmentListBinding
import app.util2.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingFragment
import com.melrilia.gewt.network.models.blackmarket.BlackmarketTopItemDto
import java.util.Date

/** The blackmarket's winners or losers: each try's card, chance and time. */
class TopItemsFragment : ViewBindingFragment<FragmentListBinding>(R.layout.fragment_list, ResourceUtils.getString(R.string.blackmarket_title)) {
    override fun createBindingInflater() = FragmentListBinding::inflate

    override fun FragmentListBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        // The TypeToken keeps the element type, so Gson builds BlackmarketTopItemDto objects
        // rather than untyped maps.
        val type = object : TypeToken<List<BlackmarketTopItemDto>>() {}.type
        // requireArguments throws when the fragment has no arguments, so the fragment must come
        // from newInstance.
        val items: List<BlackmarketTopItemDto> = JsonProvider.gson.fromJson(requireArguments().getString(ITEMS), type)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = TextRowAdapter(items.map {
            // The chance is truncated, not rounded: a chance of 0.257 becomes 25.7 and shows as
            // 25.
            formatAmount(it.balance ?: it.cost) to getString(
                R.string.blackmarket_top_row, (it.chance * 100).toInt(), AppFormats.dateTimeFormat.format(Date(it.createTime))
            )
        })
        // The empty text appears only when the parsed list has no items.
        emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ITEMS = "items"
        private const val WINNERS = "winners"

        /**
         * The items travel as one JSON string in the arguments Bundle, which the framework keeps
         * when it recreates the fragment.
         */
        fun newInstance(items: List<BlackmarketTopItemDto>, showWinners: Boolean) = TopItemsFragment().apply {
            arguments = Bundle().apply {
                putString(ITEMS, JsonProvider.gson.toJson(items))
                putBoolean(WINNERS, showWinners)
            }
        }
    }
}
