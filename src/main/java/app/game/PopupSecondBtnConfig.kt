/*
 * Describes the optional second popup button: label, tint, start icon and visibility.
 */
package app.game

data class PopupSecondBtnConfig(
    val text: String,
    val backgroundTintColor: Int,
    val iconResId: Int,
    val isVisible: Boolean = true
)
