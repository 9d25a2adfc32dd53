/*
 * Holds the same session fields as GameSessionStartResponse plus a nullable reward and nullable
 * doubleRewardToken; events is a mutable, reassignable list.
 */
package com.melrilia.gewt.network.models.games

import com.melrilia.gewt.network.models.base.BaseResponse

data class GameSessionFinishResponse(
    val id: Int,
    val mission: GamesMissionDto,
    val level: Int,
    val score: Double,
    val state: GameSessionState,
    val reward: Double?,
    val startTime: Long,
    val gamesCount: Int,
    var events: MutableList<GameEventDto>,
    val doubleRewardToken: String?
) : BaseResponse()
