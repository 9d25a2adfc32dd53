/*
 * Shows a paged list of account events with a spinner that switches between all events and only
 * income or outcome ones. The first page comes from refreshData and renderResponse, which replace
 * the list, and later pages come from the adapter's load-more listener and renderMoreResponse,
 * which append to it. Every loaded event is kept unfiltered in events, so changing the filter
 * rebuilds the rows without a new request. nextCursor is shared by refresh and paging: each page
 * stores the next cursor, and a null one turns the footer off, which ends paging.
 */
package app.chest

import com.melrilia.gewt.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.AppConfigHolder
import app.currency.AppFormats
import app.currency.UserState
import app.currency.formatAmount
import app.network.calls.Network2
import app.network.Option
import app.network.data
import app.ui.binding.FragmentHistoryBinding
import app.ui.helpers.hide
import app.ui.helpers.makeInvisible
import app.ui.helpers.show
import app.util2.ResourceUtils
import com.melrilia.gewt.gui.base.BaseListAdapter
import com.melrilia.gewt.gui.base.BaseListAdapter.State
import com.melrilia.gewt.gui.base.ViewBindingFragment
import com.melrilia.gewt.network.models.others.EventDto
import com.melrilia.gewt.network.models.others.EventsListResponse
import com.melrilia.gewt.network.models.others.KindType
import java.util.Date
import ui.AppConfig

class HistoryFragment : ViewBindingFragment<FragmentHistoryBinding>(
    R.layout.fragment_history, ResourceUtils.getString(R.string.drawer_events_history)
) {

    /**
     * Set only by newInstance and read once when the view is built, to preselect the
     * balance-change entry of the spinner.
     */
    private var balanceSelected = false
    private var session: UserState? = null
    /**
     * Cursor for the next page request; it is null before the first page and after a page whose
     * next value is null.
     */
    private var nextCursor: Long? = null
    private val adapter = EventsAdapter()
    /**
     * All loaded events in load order, unfiltered; the adapter holds only the filtered subset.
     */
    private val events = mutableListOf<EventDto>()
    private var filter = EventFilter.ALL

    override fun createBindingInflater() = FragmentHistoryBinding::inflate

    /**
     * Posts the adapter's load-more check to the list 100 ms later; it is called after each page
     * that returned a non-null next cursor.
     */
    private fun scheduleLoadMore() = binding.eventsHistoryRv.postDelayed({ adapter.checkLoadMore() }, 100)

    /**
     * Handles the first page. A null or failed response puts the adapter in CONNECTION_FAILED,
     * turns the footer off and disables swipe-to-refresh. Any success re-enables swipe, even when
     * the page is empty.
     */
    private fun renderResponse(e: Option<EventsListResponse>?) {
        val spinner = binding.eventsHistorySpinner
        val srl = binding.eventsHistorySrl
        val placeholder = binding.eventsHistoryEmptyTv
        val rv = binding.eventsHistoryRv
        if (e != null && e.isSuccessful()) {
            spinner.show()
            adapter.footerEnabled = true
            srl.isRefreshing = false
            srl.isEnabled = true
            adapter.state = State.ITEMS
            val result = e.data!!
            // The placeholder appears only when both the response and the adapter are empty. The
            // logo shown beside it depends on the white-app setting.
            if (result.data!!.isEmpty() && adapter.dataCount == 0) {
                placeholder.show()
                val logoResId = if (AppConfigHolder.AppSettings.isWhiteApp) R.drawable.ic_splash_logo_white_press else R.drawable.ic_splash_logo_green_press
                val drawable = ResourceUtils.getDrawable(logoResId)
                placeholder.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                rv.hide()
                spinner.hide()
                return
            }
            // An empty refresh keeps the items shown and ends paging.
            if (result.data!!.isEmpty()) {
                adapter.footerEnabled = false
                return
            }
            placeholder.hide()
            rv.show()
            spinner.show()
            // A refresh replaces content: the adapter and events are both cleared and refilled
            // from this page, and nextCursor restarts from this response.
            adapter.clearItems()
            events.clear()
            events.addAll(result.data!!)
            adapter.addItems(currentEvents())
            nextCursor = result.next
            if (nextCursor == null) {
                adapter.footerEnabled = false
            } else scheduleLoadMore()
        } else {
            spinner.hide()
            adapter.footerEnabled = false
            srl.isRefreshing = false
            srl.isEnabled = false
            adapter.state = State.CONNECTION_FAILED
        }
    }

    /**
     * Appends a later page. Only the new items are filtered and added, so existing rows stay in
     * place. An empty or missing data list ends paging. On failure the loading row is hidden and
     * the footer is left as it was.
     */
    fun renderMoreResponse(e: Option<EventsListResponse>?) {
        if (e != null && e.isSuccessful()) {
            adapter.loadingInProgress = false
            val result = e.data!!
            val newData = result.data
            if (newData != null && newData.isNotEmpty()) {
                events.addAll(newData)
                adapter.addItems(filterEvents(newData))
                nextCursor = result.next
                if (nextCursor == null) adapter.footerEnabled = false else scheduleLoadMore()
            } else adapter.footerEnabled = false
        } else {
            adapter.loadingInProgress = false
            adapter.hideLoading()
        }
    }

    private fun currentEvents(): List<EventDto> {
        return filterEvents(events)
    }

    /**
     * With ALL the given list itself is returned, not a copy. With BALANCE_CHANGE a new list is
     * built that keeps INCOME and OUTCOME events in their order, so [INCOME, other, OUTCOME] gives
     * [INCOME, OUTCOME].
     */
    private fun filterEvents(list: List<EventDto>): List<EventDto> {
        if (filter != EventFilter.BALANCE_CHANGE) {
            return list
        }
        val result = mutableListOf<EventDto>()
        for (event in list) {
            if (event.kind == KindType.INCOME || event.kind == KindType.OUTCOME) {
                result.add(event)
            }
        }
        return result
    }

    override fun FragmentHistoryBinding.onViewCreatedWithBinding(
        view: View,
        savedInstanceState: Bundle?
    ) {
        session = UserState.get()
        // Position 0 is the full history and position 1 is balance changes; the listener maps
        // position 1 to BALANCE_CHANGE and every other position to ALL.
        val list = arrayListOf(ResourceUtils.getString(R.string.history), ResourceUtils.getString(R.string.balance_change))
        val spinnerAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, list)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        eventsHistorySpinner.adapter = spinnerAdapter
        eventsHistorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filter = if (position == 1) EventFilter.BALANCE_CHANGE
                else EventFilter.ALL
                // Re-filters the kept events without a network call; nextCursor and the footer are
                // left untouched.
                adapter.clearItems()
                adapter.addItems(currentEvents())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                filter = EventFilter.ALL
                adapter.clearItems()
                adapter.addItems(currentEvents())
            }
        }
        // The selection reaches onItemSelected, which applies BALANCE_CHANGE to whatever has been
        // loaded.
        if (balanceSelected) {
            eventsHistorySpinner.setSelection(1)
        }
        val llManager = LinearLayoutManager(context)
        llManager.orientation = RecyclerView.VERTICAL
        eventsHistoryRv.layoutManager = llManager
        eventsHistoryRv.adapter = adapter
        // Stays in PROGRESS until renderResponse switches the state to ITEMS or CONNECTION_FAILED.
        adapter.state = State.PROGRESS
        adapter.footerEnabled = true

        adapter.setOnLoadMoreListener(object : BaseListAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // Set before the background request and cleared on every outcome: success, failure
                // or a stale page.
                adapter.loadingInProgress = true
                doAsync {
                    val cursor = nextCursor
                    val e: Option<EventsListResponse>? = Network2.getEvents(cursor)
                    // A refresh that moved the cursor meanwhile makes this page stale.
                    doOnUi { if (cursor == nextCursor) renderMoreResponse(e) else adapter.loadingInProgress = false }
                }
            }
        })
        eventsHistorySrl.setOnRefreshListener(refreshListener)
        // Swipe stays disabled until a successful first page is rendered.
        eventsHistorySrl.isEnabled = false
    }

    /**
     * Disables swipe so that a second refresh cannot start while this one runs. It then requests
     * with a null cursor, meaning the first page, and renders the result on the UI thread.
     */
    private fun refreshData() {
        binding.eventsHistorySrl.isEnabled = false
        doAsyncAndThenUi<Option<EventsListResponse>?>(
            work = { Network2.getEvents(null) },
            postCall = { e -> renderResponse(e) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view callbacks run for this fragment.
        getViewCallbacks().addAll(AppConfig.drawHooks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack; renderResponse then
        // replaces the items the adapter still holds.
        refreshData()
    }

    /**
     * Has one item type. Each new row view is passed to every AppConfig.touchHooks entry before
     * its holder is created.
     */
    private inner class EventsAdapter : BaseListAdapter<EventDto, EventViewHolder>() {
        override fun createItemViewHolder(parent: ViewGroup, i: Int): EventViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event, parent, false)
            for (touchHook in AppConfig.touchHooks) {
                touchHook.onViewCreated(requireActivity(), view, null)
            }
            return EventViewHolder(view)
        }

        override fun getItemType(i: Int): Int = 0

        override fun bindItem(holder: EventViewHolder, i: Int) = holder.bind(getItem(i))
    }

    private enum class EventFilter {
        ALL, BALANCE_CHANGE
    }

    private inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var event: EventDto? = null
        private val messageView = itemView.findViewById<TextView>(R.id.events_history_item_message_tv)
        private val dateView = itemView.findViewById<TextView>(R.id.events_history_item_date_tv)
        private val countView = itemView.findViewById<TextView>(R.id.events_history_item_count_tv)
        private val sumView = itemView.findViewById<TextView>(R.id.events_history_item_sum_tv)

        /**
         * The count shows as "(n)" only when n is at least 2, so 3 gives "(3)" and 1 gives an
         * empty text. The payment is divided by 100 before formatting, so 12345 becomes
         * formatAmount(123.45). Only INCOME and OUTCOME events show a sum.
         */
        fun bind(dto: EventDto?) {
            event = dto
            messageView.text = dto!!.message
            dateView.text = AppFormats.dateTimeFormat.format(Date(dto.createTime))
            countView.text = dto.count.takeIf { it >= 2 }?.let { "($it)" } ?: ""
            val payValue = formatAmount(dto.payment / 100.0)

            if (dto.kind != KindType.INCOME && dto.kind != KindType.OUTCOME) {
                sumView.makeInvisible()
                return
            }
            val (text, color, drawableId) = if (dto.kind === KindType.INCOME)
                Triple(
                    "+$payValue",
                    R.color.green_item_expenses_text,
                    R.drawable.ic_history_income_arrow
                )
            else
                Triple("-$payValue", R.color.red_item_expenses_text, R.drawable.ic_history_out_income_arrow)
            // Holders are reused, so a sum hidden by an earlier bind must be shown again here.
            sumView.show()
            sumView.setTextColor(ResourceUtils.getColor(color))
            sumView.text = text
            sumView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0)
        }
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when the view-setup code
     * attaches it.
     */
    private val refreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener { refreshData() }

    companion object {
        /**
         * The default of false opens on the full history; true preselects the balance-change
         * filter once the view is created.
         */
        fun newInstance(isBalanceHistory: Boolean = false): HistoryFragment {
            // balanceSelected is a plain field, not a saved argument, so it is lost if the system
            // recreates the fragment.
            val instance = HistoryFragment()
            instance.balanceSelected = isBalanceHistory
            return instance
        }
    }
}
