/*
 * Cashback percent and count, each defaulting to zero but still nullable.
 */
package com.melrilia.gewt.network.models.base

data class CashbackConfigDto(
    var percent: Double? = 0.0,
    var count: Long? = 0L,
)
