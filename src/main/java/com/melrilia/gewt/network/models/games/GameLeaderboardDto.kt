/*
 * Leaderboard page made of ranked item rows plus a userData row that may be absent.
 */
package com.melrilia.gewt.network.models.games

data class GameLeaderboardDto(
  val data: List<GameLeaderboardItemDto>,
  val userData: GameLeaderboardCurrentUserDto?,
)
