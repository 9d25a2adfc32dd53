/*
 * Holds one top-list entry; unlike the secret card, balance is nullable and createTime is
 * required.
 */
package com.melrilia.gewt.network.models.blackmarket

data class BlackmarketTopItemDto(
    val iconUrl: String?,
    val balance: Double?,
    val cost: Double,
    val chance: Double,
    val result: BlackmarketTryResult?,
    val createTime: Long
)
