package app.game

/**
 * Базовый тип тайла
 */
sealed class BaseTile(
    val iconUri: String,
    val ratio: Double,
    private val enabled: Boolean,
)
