/*
 * Leaderboard row for one GamesUserDto whose place, rating and reward are all non-null.
 */
package com.melrilia.gewt.network.models.games

data class GameLeaderboardCurrentUserDto(
  val user: GamesUserDto,
  val place: Int,
  val rating: Double,
  val reward: Double,
)
