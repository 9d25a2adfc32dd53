package app.tips

/** The colours (ints) and the end image (a drawable id) a tip row is drawn with; null keeps the default. */
data class TipItemStyle(
	val textColor: Int? = null,
	val headerTextColor: Int? = null,
	val backgroundColor: Int? = null,
	val borderColor: Int? = null,
	val separatorColor: Int? = null,
	val rightImage: Int? = null,
)
