/*
 * Holds tournament timing as startTime, endTime and timeToEndMs, plus jackpot.
 */
package com.melrilia.gewt.network.models.games

data class GamesTournamentDto(
    val id: Int,
    val participantsCount: Int,
    val jackpot: Double,
    val startTime: Long,
    val endTime: Long,
    val timeToEndMs: Long
)
