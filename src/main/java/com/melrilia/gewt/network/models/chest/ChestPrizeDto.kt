/*
 * Names a chest prize and gives its payment as a whole Long amount.
 */
package com.melrilia.gewt.network.models.chest

data class ChestPrizeDto(
    var name: String,
    var payment: Long
)
