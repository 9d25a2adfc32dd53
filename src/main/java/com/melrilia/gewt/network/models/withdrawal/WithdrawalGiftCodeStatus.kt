/*
 * Gift code statuses; PayoutsFragmentTest expects ACTIVATED once the user activates.
 */
package com.melrilia.gewt.network.models.withdrawal

enum class WithdrawalGiftCodeStatus { EMPTY, TAKEN, ACTIVATED }
