/*
 * Withdrawal item wrapping one pay system and compared by that value.
 */
package app.withdrawal

import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

data class PaySystemItem(val paySystem: PaySystemDto) : WithdrawalItem()
