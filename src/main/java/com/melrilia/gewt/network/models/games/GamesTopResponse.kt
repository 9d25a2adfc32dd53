/*
 * Carries a top's user, participant count, jackpot, leaderboard, rewards list and GameTopState,
 * and extends BaseResponse like the other responses.
 */
package com.melrilia.gewt.network.models.games

import com.melrilia.gewt.network.models.base.BaseResponse

data class GamesTopResponse(
   val id: Int,
  val user: GamesUserDto,
  val participantsCount: Int,
  val jackpot: Double,
  val startTime: Long,
  val leaderboard: GameLeaderboardDto,
  val timeToEndMs: Long,
  val rewards: List<Double>,
  val state: GameTopState,
  val totalReward: Double
) : BaseResponse()
