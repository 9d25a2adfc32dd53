/*
 * Binds onboarding pages to recycled page views for a ViewPager2. Each position's OnboardingPage
 * fills the icon, texts and button of one inflated item_onboarding_page view. An ActionPage adds a
 * start drawable to the button, and a ListPage fills the items container with one text view per
 * pair. Each page's button runs that page's nextPage lambda.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrilia.gewt.R

/** The onboarding's pages for its ViewPager2. */
class OnboardingAdapter(private val pages: List<OnboardingPage?>) : RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.onboarding_icon)
        val title: TextView = view.findViewById(R.id.onboarding_title)
        val description: TextView = view.findViewById(R.id.onboarding_description)
        val items: LinearLayout = view.findViewById(R.id.onboarding_items)
        val next: Button = view.findViewById(R.id.onboarding_next)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_page, parent, false))

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A null entry counts as a page but is not bound, so its holder keeps whatever it showed
        // last.
        val page = pages[position] ?: return
        holder.icon.setImageResource(page.icon)
        holder.title.text = page.title
        holder.description.text = page.description
        // Holders are reused across positions, so the rows and the button drawable of an earlier
        // page are cleared before this page adds its own. Without this, a ListPage's rows would
        // pile up and an ActionPage icon would linger.
        holder.items.removeAllViews()
        holder.next.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // A ListPage row reads as the name, a dash and the text, so ("Coins", "earn") shows as
        // "Coins — earn".
        when (page) {
            is ActionPage -> holder.next.setCompoundDrawablesWithIntrinsicBounds(page.actionIconRes, 0, 0, 0)
            is ListPage -> page.items.forEach { (name, text) ->
                holder.items.addView(TextView(holder.itemView.context).apply { this.text = "$name — $text" })
            }
        }
        holder.next.setOnClickListener { page.nextPage() }
    }
}
