/*
 * Request body creating a withdrawal to paySystemId; account may be null.
 */
package com.melrilia.gewt.network.models.withdrawal

data class WithdrawalCreateRequest(val paymentAccount: String?, val paySystemId: Long)
