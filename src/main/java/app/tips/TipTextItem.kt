package app.tips

/**
 * Has no default style, so every caller must supply one.
 */
data class TipTextItem(val text: String, val itemStyle: TipItemStyle) : TipItem()
