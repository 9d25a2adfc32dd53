/*
 * Base RecyclerView adapter for paged lists: subclasses supply item view types, holders and
 * binding, while this class adds a whole-list status row and an optional footer. While state is
 * not ITEMS, the list shows one row with that state's layout; otherwise it shows the items and
 * then, if footerEnabled, a footer at position items.size. Scrolling or a footer click runs
 * checkLoadMore, which calls the listener once and then sets loadMoreRequested until hideLoading
 * or setLoadMoreRequested(false) clears it.
 */
package com.melrilia.gewt.gui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrilia.gewt.R
import app.config.AppConfigHolder
import app.ui.helpers.setImageTint
import kotlin.math.abs
import app.loading.LoadingViewHolder
import app.util2.ResourceUtils

abstract class BaseListAdapter<M, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Codes of the non-ITEMS states are returned as view types, so they must differ from subclass
     * item types and from the footer type 42.
     */
    enum class State(val code: Int) {
        PROGRESS(43),
        CONNECTION_FAILED(40),
        EMPTY_VIEW(41),
        ITEMS(0),
    }

    var items: ArrayList<M> = ArrayList()

    var state: State = State.ITEMS
        set(value) {
            field = value
            // Switching state changes the item count between 1 and the list size, so the whole
            // list is refreshed.
            notifyDataSetChanged()
        }

    private var hasMoreItems: Boolean = false
    var loadingInProgress: Boolean = false
        set(value) {
            field = value
            // A finished load lets the next page be requested.
            if (!value) loadMoreRequested = false
            // The footer sits at position items.size, so rebinding it swaps its spinner and its
            // button.
            if (footerEnabled) {
                notifyItemChanged(items.size)
            }
        }
    private var progressVisibility: Int = View.VISIBLE

    var loadMoreListener: OnLoadMoreListener? = null
    var footerEnabled: Boolean = false
        set(enabled) {
            // Skipping unchanged values keeps the insert and remove notifications in step with
            // getItemCount.
            if (field == enabled) return
            field = enabled
            if (enabled) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
        }
    private var loadMoreRequested: Boolean = false

    private var recyclerView: RecyclerView? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    fun showLoading() {
        loadingInProgress = true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // no-op
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement checks for more items; a horizontal scroll does not.
                if (abs(dy) > 0) {
                    checkLoadMore()
                }
            }
        })
    }

    fun hideLoading() {
        loadingInProgress = false
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(i: Int): M = items[i]

    val dataCount: Int
        get() = items.size

    fun setLoadMoreRequested(loadMoreRequested: Boolean) {
        this.loadMoreRequested = loadMoreRequested
    }

    fun checkLoadMore() {
        // The adapter must already be attached, since the stored recyclerView is read with a
        // non-null assertion.
        val lm = recyclerView!!.layoutManager
        if (lm is LinearLayoutManager) {
            val last = lm.findLastVisibleItemPosition()
            val itemCount = getItemCount()
            // The listener fires near the end of the list. With 10 items and the footer, itemCount
            // is 11, so the last visible position must reach 9; it fires only once until
            // loadMoreRequested is cleared.
            if (last >= itemCount - 2 && footerEnabled && !loadMoreRequested) {
                val listener = loadMoreListener
                if (listener != null) {
                    // The flag is set before the callback, so a scroll during onLoadMore does not
                    // request another page.
                    loadMoreRequested = true
                    listener.onLoadMore()
                }
            }
        }
    }

    fun addItems(newData: List<M>) {
        // The start is read before adding: 5 items plus 3 new ones notify positions 5 to 7.
        val positionStart = items.size
        items.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }

    fun addItem(item: M) {
        val pos = items.size
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    override fun getItemViewType(i: Int): Int {
        return when {
            // A status state overrides every position, because getItemCount is then 1.
            state !== State.ITEMS -> state.code
            // Position items.size is the footer while hasMoreItems is false.
            i == items.size && !hasMoreItems -> 42
            else -> getItemType(i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when {
            state !== State.ITEMS -> createStatusViewHolder(viewGroup, state)
            // Type 42 is checked here, so a subclass item type of 42 would also get a footer
            // holder.
            i == 42 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_load_more_button, viewGroup, false)
                view.visibility = progressVisibility
                val viewHolder = LoadingViewHolder(view)
                // hideLoading clears loadMoreRequested, so the checkLoadMore that follows can call
                // the listener again.
                viewHolder.container.setOnClickListener {
                    hideLoading()
                    checkLoadMore()
                }
                viewHolder
            }
            else -> createItemViewHolder(viewGroup, i)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (state !== State.ITEMS) {
            // The status view tints its icon and message alike, to match the theme
            if (viewHolder is ItemViewHolder) {
                val root = viewHolder.itemView
                val iconView = root.findViewById<ImageView>(R.id.icon)
                // A status layout without this button is left untinted.
                val searchOtherView = root.findViewById<TextView?>(R.id.button_search_other) ?: return

                val themeOne = AppConfigHolder.AppSettings.getFlagOne()
                val tintRes = if (themeOne) R.color.grey_900 else R.color.lightgrey_200
                iconView.setImageTint(tintRes)
                searchOtherView.setTextColor(ResourceUtils.getColor(tintRes))
            }
            return
        }
        when (getItemViewType(i)) {
            // The footer shows its spinner while a page loads and its load-more button otherwise.
            42 -> if (loadingInProgress) {
                (viewHolder as LoadingViewHolder).showLoading()
            } else {
                (viewHolder as LoadingViewHolder).showEmpty()
            }
            else -> bindItem(viewHolder as VH, i)
        }
    }

    override fun getItemCount(): Int =
        if (state !== State.ITEMS) 1 else items.size + if (footerEnabled) 1 else 0

    override fun getItemId(i: Int): Long = i.toLong()

    protected abstract fun getItemType(i: Int): Int

    protected abstract fun createItemViewHolder(viewGroup: ViewGroup, i: Int): VH

    protected abstract fun bindItem(viewHolder: VH, i: Int)

    private fun createStatusViewHolder(parent: ViewGroup, state: State): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = when (state) {
            State.PROGRESS -> R.layout.activity_feed_progress_item
            State.EMPTY_VIEW -> R.layout.empty_items_layout
            else -> R.layout.activity_feed_error_item
        }
        val view = inflater.inflate(layoutId, parent, false)
        return ItemViewHolder(view)
    }

    companion object
}
