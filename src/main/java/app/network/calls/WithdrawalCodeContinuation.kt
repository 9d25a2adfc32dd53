/*
 * When invoked, submits the stored numeric withdrawal code via Network.api.takeWithdrawalCode and
 * returns that call's Option.
 */
package app.network.calls

import com.melrilia.gewt.network.models.withdrawal.WithdrawalCodeResponse
import response.Option

class WithdrawalCodeContinuation(
    private val code: Long
) {
    suspend operator fun invoke(): Option<WithdrawalCodeResponse> {
        return Network.api.takeWithdrawalCode(code)
    }
}
