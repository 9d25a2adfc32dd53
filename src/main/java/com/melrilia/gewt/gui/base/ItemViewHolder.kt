/*
 * Plain holder wrapping a view, used for the BaseListAdapter status rows.
 */
package com.melrilia.gewt.gui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
