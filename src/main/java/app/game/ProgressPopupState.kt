/*
 * Tile state for a progress popup, with its text and an optional second button.
 */
package app.game

class ProgressPopupState(
    iconUri: String,
    ratio: Double,
    isEnabled: Boolean,
    val progressText: String,
    val button: PopupSecondBtnConfig?,
) : BaseTile(iconUri, ratio, isEnabled)
