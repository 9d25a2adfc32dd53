/*
 * Subtitle tip entry whose default style is a white background with a gray right arrow.
 */
package app.tips

import com.melrilia.gewt.R

import app.util2.ResourceUtils

data class TipSubtitleItem(
	val text: String,
	val itemStyle: TipItemStyle = TipItemStyle(
		backgroundColor = ResourceUtils.getColor(R.color.white),
		rightImage = R.drawable.ic_right_gray
	)
) : TipItem()
