/*
 * Lists the regular game levels, while the extra-levels list may be null.
 */
package com.melrilia.gewt.network.models.games

data class GameConfigDto(
  val levels: List<GameLevelDto>,
  val extraLevels: List<GameLevelDto>?
)
