/*
 * A list row that switches between a spinning progress indicator and an empty-state container.
 * showLoading and showEmpty each set the visibility of both views, so either can follow the other
 * on a recycled row.
 */
package app.loading

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrilia.gewt.R
import app.config.AppConfigHolder.IS_WHITE_APP
import app.util2.ResourceUtils.getColor
import app.ui.helpers.hide
import app.ui.helpers.show

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: LinearLayout = itemView.findViewById(R.id.container)

    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressbar)

    fun showLoading() {
        progressBar.isIndeterminate = true
        progressBar.show()
        container.hide()
    }

    fun showEmpty() {
        progressBar.hide()
        container.show()
        // The title view is looked up on every call and tinted red when IS_WHITE_APP is set,
        // otherwise with the primary color.
        itemView.findViewById<TextView>(R.id.title_text_view).setTextColor(getColor(if (IS_WHITE_APP) R.color.red else R.color.primary))
    }
}
