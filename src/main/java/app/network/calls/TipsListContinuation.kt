/*
 * getTipsList delegates to the getApi() object's getTipItems call and returns its result
 * unchanged.
 */
package app.network.calls

import com.melrilia.gewt.network.models.tips.TipItemsResponse
import vV9.SRUkWTBEkE

suspend fun Network.getTipsList(): SRUkWTBEkE<TipItemsResponse> {
    return getApi().getTipItems()
}
