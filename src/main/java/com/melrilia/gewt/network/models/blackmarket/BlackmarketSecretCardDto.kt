/*
 * Holds one secret card; its icon, result and creation time may be absent.
 */
package com.melrilia.gewt.network.models.blackmarket

data class BlackmarketSecretCardDto(
    val iconUrl: String?,
    val balance: Double,
    val cost: Double,
    val chance: Double,
    val result: BlackmarketTryResult?,
    val createTime: Long?
)
