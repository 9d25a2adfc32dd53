/*
 * Withdrawal states read into WithdrawalDto.state; NOT_READY pairs with a reason.
 */
package com.melrilia.gewt.network.models.withdrawal

enum class WithdrawalState { NOT_READY, READY, IN_PROGRESS, SUCCESS, UNAVAILABLE, BANNED, FAILED, INVALID_ACCOUNT }
