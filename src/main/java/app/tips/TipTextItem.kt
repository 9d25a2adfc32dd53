/*
 * Text tip entry whose text can change and whose style the caller must supply.
 */
package app.tips

data class TipTextItem(var text: String, val itemStyle: TipItemStyle) : TipItem()
