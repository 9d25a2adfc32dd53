/*
 * Spacer list row carrying the pixel height it should occupy.
 */
package R

data class GamesTopRVEmptyItem(val height: Int) : ListItem()
