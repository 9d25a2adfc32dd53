/*
 * Holds user profile fields; both balances are typed as String, not numbers.
 */
package com.melrilia.gewt.network.models.games

data class GamesUserDto(
    val id: Int,
    val refCode: String,
    val appName: String,
    val iconUrl: String,
    val balanceInCurrency: String,
    val secondaryBalanceInCurrency: String,
)
