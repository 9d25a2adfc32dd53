/*
 * One ranked row where user and rating may be null but place and reward never are.
 */
package com.melrilia.gewt.network.models.games

data class GameLeaderboardItemDto(
  val user: GameLeaderboardUserDto?,
  val place: Int,
  val rating: Double?,
  val reward: Double,
)
