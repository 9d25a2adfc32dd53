package com.melrilia.gewt.network.models.games

import com.melrilia.gewt.network.models.base.BaseResponse

/**
 * Настройки игр пользователя
 */
data class GamesSettingsResponse(
    val user: GamesUserDto,
    val missions: List<GamesMissionDto>,
    val tournament: GamesTournamentDto,
    val tournamentMinPoints: Double,
    val gamesCountToSpecialReward: Int,
    val specialReward: Int,
    val totalReward: Double
) : BaseResponse()
