/*
 * Describes a game session's mission, level, score and GameSessionState, with an events list that
 * stays editable after construction.
 */
package com.melrilia.gewt.network.models.games

import com.melrilia.gewt.network.models.base.BaseResponse

data class GameSessionStartResponse(
    val id: Int,
    val mission: GamesMissionDto,
    val level: Int,
    val score: Double,
    val state: GameSessionState,
    val startTime: Long,
    val gamesCount: Int,
    var events: MutableList<GameEventDto>
) : BaseResponse()
