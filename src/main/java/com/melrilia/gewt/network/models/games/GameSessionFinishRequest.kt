/*
 * Holds a single Double score and no other data.
 */
package com.melrilia.gewt.network.models.games

data class GameSessionFinishRequest(
  val score: Double
)
