/*
 * Bullet tip entry with text, optional images and link, styled by default as a white card with
 * gray border and right arrow.
 */
package app.tips

import com.melrilia.gewt.R

import app.util2.ResourceUtils

data class TipBulletItem(
	val text: String,
	val image: List<Int>? = null,
	val url: String? = null,
	val itemStyle: TipItemStyle = TipItemStyle(
		backgroundColor = ResourceUtils.getColor(R.color.white),
		borderColor = ResourceUtils.getColor(R.color.gray3),
		rightImage = R.drawable.ic_right_gray
	)
) : TipItem() {
	var icon: Int? = null
}
