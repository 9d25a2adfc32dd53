/*
 * Identifies a leaderboard user by refCode, with an icon URL that may be null.
 */
package com.melrilia.gewt.network.models.games

data class GameLeaderboardUserDto(
  val refCode: String,
  val iconUrl: String?,
)
