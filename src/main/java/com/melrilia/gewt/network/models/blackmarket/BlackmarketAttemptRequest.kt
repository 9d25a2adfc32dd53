/*
 * Carries the pay system id sent with a blackmarket attempt.
 */
package com.melrilia.gewt.network.models.blackmarket

data class BlackmarketAttemptRequest(
    val paySystemId: Long
)
