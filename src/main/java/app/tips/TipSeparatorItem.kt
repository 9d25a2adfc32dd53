/*
 * Separator tip entry, by default a whitesmoke line with 8 top and 0 bottom margin.
 */
package app.tips

import com.melrilia.gewt.R

import app.util2.ResourceUtils

data class TipSeparatorItem(
	val itemStyle: TipItemStyle = TipItemStyle(separatorColor = ResourceUtils.getColor(R.color.whiteSmoke)),
	val separatorMarginTop: Int = 8,
	val separatorMarginBottom: Int = 0
) : TipItem()
