/*
 * Describes one mission with its GameConfigDto; its last four fields are nullable, and
 * completedLevel alone can be reassigned.
 */
package com.melrilia.gewt.network.models.games

data class GamesMissionDto(
    val id: Int,
    val code: Int,
    val name: String,
    val icon: String,
    val resourceUrl: String,
    val config: GameConfigDto,
    var completedLevel: Int?,
    val doubleRewardLevels: List<Int>?,
    val extraLevelsEnabled: Boolean?
)
