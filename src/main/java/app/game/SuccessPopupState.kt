/*
 * Tile state for a plain success popup that carries only its message text.
 */
package app.game

class SuccessPopupState(
    iconUri: String,
    ratio: Double,
    isEnabled: Boolean,
    val successText: String
) : BaseTile(iconUri, ratio, isEnabled)
