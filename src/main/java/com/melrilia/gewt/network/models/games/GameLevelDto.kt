/*
 * One level definition that pairs a score value with a reward amount.
 */
package com.melrilia.gewt.network.models.games

data class GameLevelDto(
  val score: Double,
  val reward: Double
)
