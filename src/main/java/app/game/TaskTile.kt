package app.game

/**
 * Тайл задания
 */
class TaskTile(
    iconUri: String,
    ratio: Double,
    enabled: Boolean,
    val taskText: String,
    val target: Int,
) : BaseTile(iconUri, ratio, enabled)
