/*
 * Why a NOT_READY withdrawal cannot proceed, read into WithdrawalDto.notReadyReason.
 */
package com.melrilia.gewt.network.models.withdrawal

enum class WithdrawalNotReadyReason { GAME_UID_NOT_DEFINED, INVALID_PAYSYSTEM, FRAUD_ALERT, ACCOUNT_BANNED, IP_BANNED }
