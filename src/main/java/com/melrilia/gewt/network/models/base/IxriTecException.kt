/*
 * Describes a server error by a type string, a message and expireTime, and classifies it through
 * computed flags. Each flag compares type with one or more companion constants, ignoring case, so
 * a null type makes every flag false. The flags are recomputed on each read and hold no state of
 * their own.
 */
package com.melrilia.gewt.network.models.base

/**
 * Data class equality and copy cover only type, message and expireTime.
 */
data class IxriTecException(
    var type: String? = null,
    var message: String? = null,
    var expireTime: Long? = null
) {
    val isUserNotFound get() = type.matchesType(USER_NOT_FOUND_EXCEPTION)
    val isEmulatorOrFraud
        get() =
            type.matchesType(EMULATOR_DETECTED_EXCEPTION)
                    || type.matchesType(FRAUD_ALERT_EXCEPTION)

    /**
     * Combines the three ban types with the emulator and fraud types. For example, type
     * "ip_banned" matches IP_BANNED, so both isBanned and isBlockedAccount are true.
     */
    val isBlockedAccount get() = isBanned  || isEmulatorOrFraud

    /**
     * True for either limit_exceeded or ACCOUNT_LIMIT, in any letter case.
     */
    val isLimitExceeded
        get() =
            type.matchesType(LIMIT_EXCEEDED_EXCEPTION)
                    || type.matchesType(ACCOUNT_LIMIT_EXCEPTION)

    val isRefCodeAlreadySet
        get() = type.matchesType(ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION)

    val isBanned
        get() =
            type.matchesType(ACCOUNT_BANNED_EXCEPTION)
                    || type.matchesType(GAME_NAME_BANNED_EXCEPTION)
                    || type.matchesType(IP_BANNED_EXCEPTION)

    val isSessionExpired get() = type.matchesType(SESSION_EXPIRED_EXCEPTION)

    val isBonusCodeNotNewUser get() = type.matchesType(ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION)

    val isUnsupportedClientVersion get() = type.matchesType(UNSUPPORTED_CLIENT_VERSION_EXCEPTION)

    val isBonusCodeInvalid get() = type.matchesType(ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION)

    /**
     * These are the raw type strings the flags compare against. Their case differs, for example
     * account_banned and error are lowercase, but since matching ignores case only the spelling
     * matters.
     */
    companion object {
        const val USER_NOT_FOUND_EXCEPTION = "USER_NOT_FOUND"
        const val ACCOUNT_BANNED_EXCEPTION = "account_banned"
        const val INVALID_TOKEN_EXCEPTION = "INVALID_TOKEN"
        const val INVALID_ACCOUNT_EXCEPTION = "INVALID_ACCOUNT"
        const val INVALID_REQUEST_EXCEPTION = "INVALID_REQUEST"
        const val EMULATOR_DETECTED_EXCEPTION = "EMULATOR_DETECTED"
        const val FRAUD_ALERT_EXCEPTION = "FRAUD_ALERT"
        const val ACCOUNT_LIMIT_EXCEPTION = "ACCOUNT_LIMIT"
        const val ACCOUNT_IS_PRIVATE_EXCEPTION = "ACCOUNT_IS_PRIVATE"
        const val GAME_UID_NOT_DEFINED_EXCEPTION = "GAME_UID_NOT_DEFINED"
        const val LIMIT_EXCEEDED_EXCEPTION = "limit_exceeded"
        const val GAME_NAME_BANNED_EXCEPTION = "GAME_NAME_BANNED"
        const val IP_BANNED_EXCEPTION = "IP_BANNED"
        const val SESSION_EXPIRED_EXCEPTION = "SESSION_EXPIRED"
        const val ENTER_CODE_REF_CODE_ALREADY_SET_EXCEPTION = "REF_CODE_ALREADY_SET"
        const val ENTER_CODE_BONUS_CODE_NOT_NEW_USER_EXCEPTION = "BONUS_CODE_NOT_NEW_USER"
        const val ENTER_CODE_BONUS_CODE_INVALID_EXCEPTION = "BONUS_CODE_INVALID"
        const val UNSUPPORTED_CLIENT_VERSION_EXCEPTION = "UNSUPPORTED_CLIENT_VERSION"
        const val LOTTERY_TOO_FAST = "LOTTERY_TOO_FAST"
        const val NOT_ENOUGH_MONEY = "NOT_ENOUGH_MONEY"
        const val ERROR = "error"
    }

    /**
     * Uses Kotlin's nullable String.equals with ignoreCase, so a null receiver compared with a
     * non-null constant gives false rather than throwing.
     */
    private fun String?.matchesType(type: String): Boolean {
        return this.equals(type, true)
    }
}
