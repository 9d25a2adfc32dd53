package app.network.calls

import com.melrilia.gewt.network.models.withdrawal.WithdrawalListResponse
import vV9.SRUkWTBEkE

/**
 * Both arguments are passed by name, so the api's first parameter keeps its default value.
 */
suspend fun Network.getWithdrawals(
    vkidOverride: Int?,
    unwonCashback: Boolean
): SRUkWTBEkE<WithdrawalListResponse> {
    // The api's first parameter is left at its default value
    return getApi().getWithdrawals(vkidOverride = vkidOverride, unwonCashback = unwonCashback)
}
