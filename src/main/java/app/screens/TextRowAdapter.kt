/*
 * Adapter for lists of title and text pairs, with one item_text_row view per pair. The FAQ,
 * offerwall and cybersport screens use it.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrilia.gewt.R

/** Rows of a title and a text; a tap on a row tells onClick its position. */
class TextRowAdapter(
    private val rows: List<Pair<String, String>>,
    private val onClick: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<TextRowAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
        val text: TextView = view.findViewById(R.id.row_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_text_row, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.title.text = rows[position].first
        holder.text.text = rows[position].second
        // The position is read at tap time, not bind time, so it follows later moves. RecyclerView
        // gives NO_POSITION (-1) while the row is bound to no item. Without onClick, a tap does
        // nothing.
        holder.itemView.setOnClickListener { onClick?.invoke(holder.bindingAdapterPosition) }
    }
}
