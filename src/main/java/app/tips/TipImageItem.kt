package app.tips

/** An image row; image is its URL. */
data class TipImageItem(val image: String) : TipItem()
