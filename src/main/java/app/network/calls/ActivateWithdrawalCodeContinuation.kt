/*
 * Passes the Long code straight to the getApi() object's activateWithdrawalCode call and returns
 * that result unchanged.
 */
package app.network.calls

import com.melrilia.gewt.network.models.withdrawal.WithdrawalCodeResponse
import vV9.SRUkWTBEkE

suspend fun Network.activateWithdrawalCode(
    code: Long
): SRUkWTBEkE<WithdrawalCodeResponse> {
    return getApi().activateWithdrawalCode(code)
}
