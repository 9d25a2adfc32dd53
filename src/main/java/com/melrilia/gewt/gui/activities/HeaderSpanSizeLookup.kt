/*
 * Gives position 0 two spans and every other position one, so a header fills a two-column row.
 */
package com.melrilia.gewt.gui.activities

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
