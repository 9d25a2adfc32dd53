/*
 * A tip row holding title text, which the tips dialog draws bold with no style.
 */
package app.tips

data class TipTitleItem(val text: String) : TipItem()
