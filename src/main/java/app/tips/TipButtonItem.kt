/*
 * Tip entry showing text as a button with an optional click callback.
 */
package app.tips

data class TipButtonItem(val text: String, val action: (() -> Unit)?) : TipItem()
