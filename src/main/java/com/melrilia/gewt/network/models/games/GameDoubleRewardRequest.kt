/*
 * Request body for a double-reward call, carrying one game's code.
 */
package com.melrilia.gewt.network.models.games

data class GameDoubleRewardRequest(val gameCode: String)
