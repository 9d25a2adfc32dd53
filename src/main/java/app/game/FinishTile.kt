package app.game

/**
 * Тайл завершения игры
 */
class FinishTile(
    iconUri: String,
    ratio: Double,
    enabled: Boolean,
    val finishText: String,
    val target: PopupSecondBtnConfig,
) : BaseTile(iconUri, ratio, enabled)
