/*
 * Success popup state that may also configure a second button.
 */
package app.game

class SuccessWithButtonState(
    iconUri: String,
    ratio: Double,
    isEnabled: Boolean,
    val successText: String,
    val secondButton: PopupSecondBtnConfig? = null
) : BaseTile(iconUri, ratio, isEnabled)
