package app.tips

/** The header of a tip: its text, an optional icon (a drawable id) and the text's gravity. */
data class TipHeaderItem(
	val text: String,
	val icon: Int?,
	val position: Int,
	val style: TipItemStyle,
	val enabled: Boolean,
) : TipItem()
