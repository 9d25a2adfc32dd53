/*
 * Carries one game event of a given Type; its var fields can be changed after construction, and
 * the last three default to null or false.
 */
package com.melrilia.gewt.network.models.games

data class GameEventDto(
  val type: Type,
  var showAd: Boolean,
  val level: Int?,
  val reward: Double?,
  var score: Double?,
  var gameCount: Int?,
  var resetGameProcess: Boolean,
  var doubleRewardToken: String? = null,
  var requiredToOpenExtraLevels: Boolean = false,
  var wasExtraChanceCalled: Boolean = false
) {
  enum class Type {
    START_LEVEL,
    FREQUENCY_REWARD,
    PASS_LEVEL,
    FAIL_LEVEL,
    MISSION_FINISHED,
    DOUBLE_REWARD_COMPLETED
  }
}
