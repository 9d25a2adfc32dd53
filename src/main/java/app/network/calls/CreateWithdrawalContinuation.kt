/*
 * Hands the caller-built WithdrawalCreateRequest to the getApi() object's createWithdrawal call
 * without changing it, and returns its WithdrawalListResponse-typed result.
 */
package app.network.calls

import com.melrilia.gewt.network.models.withdrawal.WithdrawalCreateRequest
import com.melrilia.gewt.network.models.withdrawal.WithdrawalListResponse
import vV9.SRUkWTBEkE

suspend fun Network.createWithdrawal(
    body: WithdrawalCreateRequest
): SRUkWTBEkE<WithdrawalListResponse> {
    return getApi().createWithdrawal(body)
}
