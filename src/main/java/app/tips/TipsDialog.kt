/*
 * Builds and shows an AlertDialog listing tip rows in a vertical layout inside a scroll view. Each
 * item becomes a text view, a separator line, a Picasso-loaded image or a button, styled by its
 * own TipItemStyle.
 */
package app.tips

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.currency.setMarkdownText
import app.util2.ResourceUtils
import app.util2.dpToPx
import com.melrilia.gewt.R
import com.squareup.picasso.Picasso

/**
 * Uses the app's background colour resource.
 */
fun openTipsDialog(context: Context, items: List<Any>) = context.show(items, ResourceUtils.getColor(R.color.background))

/** Shows the tip rows in a dialog on the given background colour. */
fun Context.show(items: List<Any>, backgroundColor: Int): AlertDialog {
	val rows = LinearLayout(this).apply {
		orientation = LinearLayout.VERTICAL
		setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx)
		setBackgroundColor(backgroundColor)
	}
	// Created before the rows are built so that button rows can capture it and dismiss it.
	val dialog = AlertDialog.Builder(this).setView(ScrollView(this).apply { addView(rows) }).create()
	// Null style fields keep the view's defaults. A header passes its headerTextColor as the text
	// colour, so a null header colour keeps the default colour.
	fun text(value: String, style: TipItemStyle?, bold: Boolean = false) = TextView(this).apply {
		setMarkdownText(value)
		style?.textColor?.let { setTextColor(it) }
		style?.backgroundColor?.let { setBackgroundColor(it) }
		if (bold) setTypeface(typeface, Typeface.BOLD)
	}
	// An item of any type not matched below is skipped by continue and adds no view.
	for (item in items) {
		rows.addView(when (item) {
			is TipHeaderItem -> text(item.text, item.style.copy(textColor = item.style.headerTextColor), bold = true).apply { gravity = item.position }
			is TipTitleItem -> text(item.text, null, bold = true)
			is TipSubtitleItem -> text(item.text, item.itemStyle, bold = true)
			is TipTextItem -> text(item.text, item.itemStyle)
			is TipBulletItem -> text("• " + item.text, item.itemStyle)
			is TipSeparatorItem -> View(this).apply {
				item.itemStyle.separatorColor?.let { setBackgroundColor(it) }
				// At least 1 pixel tall even if 1 dp converts to 0.
				layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx.coerceAtLeast(1)).apply {
					setMargins(0, item.separatorMarginTop.dpToPx, 0, item.separatorMarginBottom.dpToPx)
				}
			}
			is TipImageItem -> ImageView(this).apply { Picasso.get().load(item.image).into(this) }
			is TipButtonItem -> Button(this).apply {
				text = item.text
				// The dialog is dismissed before the action runs, and a null action only dismisses
				// it.
				setOnClickListener { dialog.dismiss(); item.action?.invoke() }
			}
			else -> continue
		})
	}
	// The caller gets the dialog already shown.
	dialog.show()
	return dialog
}
