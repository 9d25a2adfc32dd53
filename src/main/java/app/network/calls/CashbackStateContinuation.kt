/*
 * Maps cashbackState onto the getApi() object's getCashback call, returning its result as is.
 */
package app.network.calls

import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import vV9.SRUkWTBEkE

suspend fun Network.cashbackState(): SRUkWTBEkE<CashbackCommonResponse> {
    return getApi().getCashback()
}
