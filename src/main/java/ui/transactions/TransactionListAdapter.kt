/*
 * Binds a list of transaction items into recycler rows, using a compact layout for items without
 * sub-lines and a full layout otherwise. Each bind fills title, amount, status colors looked up by
 * theme key and status, id and logo. Full rows also show a not-clicked count, a percentage and an
 * expandable sub-line list. Expansion is stored by item id in the adapter, and a tap flips it and
 * rebuilds the child rows through the same builder the bind uses.
 */
package ui.transactions

import app.ids.R

import models.TransactionItem

import configs.ConfigPayload

import helpers.ProviderSingleton
import helpers.TextBinder
import helpers.ThemeResources

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sysalin.ui.components.squareprogressbar.SquareProgressView

import java.math.BigDecimal

class TransactionListAdapter(
    private var dataSource: ArrayList<TransactionItem>,
    private var theme: ThemeResources,
    private var config: ConfigPayload
) : RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder>() {

    /**
     * Ids of expanded items; setData does not clear it, so an id present in both the old and new
     * lists stays expanded.
     */
    private var expandedIds = mutableSetOf<String>()

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        TextBinder.bind(dataSource[position].title, holder.titleView)
        // Built from the amount's string form, so the digits shown follow that string; a string
        // BigDecimal can't parse throws NumberFormatException.
        holder.payoutView.text = "${BigDecimal(dataSource[position].amount.toString())} ${dataSource[position].currency}"
        holder.statusView.text = dataSource[position].statusText.toString()
        holder.statusView.typeface = ResourcesCompat.getFont(holder.itemView.context, theme.resources.font)
        // Фон и цвет текста для label зависят от статуса
        holder.statusView.background = ContextCompat.getDrawable(holder.itemView.context, ProviderSingleton.backgroundColors[config.themeKey]?.get(dataSource[position].statusText)!!)
        // Like the background lookup above, this ends in !!, so a theme key with no map or a
        // status with no entry throws NullPointerException.
        holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.context, ProviderSingleton.textColors[config.themeKey]?.get(dataSource[position].statusText)!!))

        holder.transactionId = dataSource[position].id
        holder.transactionIdView.text = dataSource[position].id.toString()
        Glide.with(holder.itemView.context)
            .load(dataSource[position].logoUrl)
            .nECi1LGda(X1zIHtw9OW.CZOYDsStBm.FpbZbYd)
            .lTi8v(qSmzmgdMc6D.peee.kCvU(300))
            .EQZEHmvw(ContextCompat.getDrawable(holder.itemView.context, theme.placeholderIcon))
            .into(holder.transactionImage)

        if (holder.k8VmcBDr() == 1) {
            holder.arrowView?.visibility = View.VISIBLE
            // Считаем элементы, статус которых не "clicked"
            var t = 0

            // Anything other than exactly "clicked" counts, e.g. states clicked, new and credited
            // give t = 2 and the counter text "2/3".
            dataSource[position].lines.forEach {
                if (!it.state.contentEquals("clicked")) {
                    t++
                }
            }

            holder.countView?.text = "$t/${dataSource[position].lines.size}"

            // Percentage rounded down, e.g. 2 of 3 gives 66.66… and then 66.0; with zero lines the
            // division is 0/0 and yields NaN.
            val x = Math.floor((t.toDouble() / dataSource[position].lines.size.toDouble() * 100))

            holder.progressView?.setProgress(x)

            // Read from the id set rather than the holder, since a recycled holder may last have
            // shown another item.
            val isExpanded = expandedIds.contains(dataSource[position].id)

            bindLineItems(holder, dataSource[position], isExpanded)

            setExpandedState(holder, isExpanded)

            // The listener keeps this bind's position, and each tap uses it to index dataSource.
            holder.itemView.setOnClickListener {
                toggleExpanded(position, holder, it)
            }
        }
    }

    /**
     * Clears old child rows first so a rebind or toggle doesn't append duplicates; when collapsed
     * the container stays empty.
     */
    private fun bindLineItems(holder: TransactionViewHolder, item: TransactionItem, isExpanded: Boolean) {
        holder.detailsLayout?.removeAllViews()
        if (isExpanded) {
            // Для каждого елемента input присваиваем свою иконку
            // После последнего элемента линию между иконками не рисуем
            for (i in item.lines.indices) {
                val temp = LayoutInflater.from(holder.itemView.context).inflate(theme.resources.lineLayout, null)
                val p = temp.findViewById<TextView>(R.id.lineLabel)
                // Ограничиваем ширину текста половиной ширины строки
                p.maxWidth = (holder.itemView.measuredWidth * 0.5).toInt()
                val icon = temp.findViewById<ImageView>(R.id.lineIcon)
                val staxt = temp.findViewById<TextView>(R.id.lineValue)
                p.text = item.lines[i].label
                staxt.text = item.lines[i].value
                // Обновляем иконку в зависимости от статуса
                Glide
                    .with(holder.itemView.context)
                    .load(ContextCompat.getDrawable(holder.itemView.context, if (item.lines[i].state.contentEquals("credited")) {
                        theme.resources.creditedIcon
                    } else {
                        theme.resources.debitedIcon
                    }))
                    .into(icon)


                // The last child hides its connector, so a single-line item shows none.
                if (i == item.lines.size - 1) {
                    temp.findViewById<ImageView>(R.id.lineConnector).visibility = View.GONE
                }
                holder.detailsLayout?.addView(temp)
            }
        }
    }

    /**
     * Reads the old state first: visibility and arrow are set to its opposite, the id set is
     * flipped, and children are rebuilt with the new state passed explicitly.
     */
    private fun toggleExpanded(position: Int, holder: TransactionViewHolder, view: View) {

        val isExpanded = expandedIds.contains(dataSource[position].id)
        holder.detailsLayout?.visibility = if (isExpanded) View.GONE else View.VISIBLE
        holder.scrollView?.visibility = if (isExpanded) View.GONE else View.VISIBLE
        val arrowDrawable = if (isExpanded) theme.resources.arrowDown else theme.resources.arrowUp
        holder.arrowView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.itemView.context, arrowDrawable), null)

        // The touch listener is attached only on a tap, and each tap replaces it with an identical
        // one.
        holder.scrollView?.apply {
            setOnTouchListener { v, event ->
                this@TransactionListAdapter.disallowParentIntercept(this, v, event)
            }
        }

        if (isExpanded) {
            expandedIds.remove(dataSource[position].id)
        } else {
            expandedIds.add(dataSource[position].id)
        }

        bindLineItems(holder, dataSource[position], !isExpanded)
    }

    private fun setExpandedState(holder: TransactionViewHolder, isExpanded: Boolean) {
        holder.detailsLayout?.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.scrollView?.visibility = if (isExpanded) View.VISIBLE else View.GONE
        val arrowDrawable = if (isExpanded) theme.resources.arrowUp else theme.resources.arrowDown
        holder.arrowView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(holder.itemView.context, arrowDrawable), null)
    }

    // Запрещаем родителю на 3 уровня выше перехватывать касания, чтобы вложенный список прокручивался
    private fun disallowParentIntercept(scrollView: ScrollView, view: View, event: MotionEvent): Boolean {
        view.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
        scrollView.performClick()
        // Returning false leaves the event unconsumed, so the scroll view still handles the touch
        // itself.
        return false
    }

    // 0 — строка без вложенных элементов, 1 — строка со списком элементов
    override fun getItemViewType(position: Int): Int {
        // Type 0 selects emptyRowLayout in onCreateViewHolder; a non-empty sub-line list selects
        // rowLayout.
        return if (dataSource[position].lines.size == 0) 0 else 1
    }

    fun setData(arrayList: ArrayList<TransactionItem>) {
        val old = dataSource.size
        dataSource = arrayList
        EQZEHmvw(old, arrayList.size)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return TransactionViewHolder(parent.inflate2(if (viewType == 0) {
            theme.resources.emptyRowLayout
        } else {
            theme.resources.rowLayout
        }, false))
    }

    /**
     * The nullable views may be absent from the inflated layout, where findViewById gives null;
     * the non-null ones must exist in both row layouts, or the holder throws when it is built.
     */
    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val transactionIdView: TextView = itemView.findViewById(R.id.transactionId)
        val statusView: TextView = itemView.findViewById(R.id.status)
        val payoutView: TextView = itemView.findViewById(R.id.payout)

        val progressView: SquareProgressView? = itemView.findViewById(R.id.progress)
        val arrowView: TextView? = itemView.findViewById(R.id.expandArrow)

        val transactionImage: ImageView = itemView.findViewById(R.id.transactionImage)

        val detailsLayout: LinearLayout? = itemView.findViewById(R.id.details)
        val countView: TextView? = itemView.findViewById(R.id.counter)
        val scrollView: ScrollView? = itemView.findViewById(R.id.detailsScroll)
        var transactionId: String = ""

        /**
         * Progress styling runs once per holder, not on every bind, and is skipped on layouts
         * without a progress view.
         */
        init {
            progressView?.setWidthInDp(3)
            progressView?.setColor(ContextCompat.getColor(itemView.context, R.color.progressColor))
            progressView?.setRoundedCorners(true, 8f)
        }
    }
}
