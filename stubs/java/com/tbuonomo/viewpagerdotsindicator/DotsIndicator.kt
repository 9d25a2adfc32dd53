// Stand-in for the dotsindicator library's DotsIndicator (its only served version, 5.1.0, names a Compose
// BOM that isn't served, so Maven can't resolve it): one dot per page of a ViewPager2, the current one opaque.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val size = (8 * resources.displayMetrics.density).toInt()

    fun attachTo(pager: ViewPager2) {
        fun draw() {
            val count = pager.adapter?.itemCount ?: 0
            removeAllViews()
            repeat(count) { page ->
                addView(View(context).apply {
                    // Colour and size are fixed in this stub; the library reads them from its XML
                    // attributes.
                    background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFFFFFF.toInt()) }
                    alpha = if (page == pager.currentItem) 1f else 0.4f
                }, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = draw()
        })
        draw()
    }
}
