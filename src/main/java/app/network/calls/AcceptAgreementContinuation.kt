/*
 * Returns the result of the getApi() object's acceptEula call unchanged, taking no arguments.
 */
package app.network.calls

import com.melrilia.gewt.network.models.base.BaseResponse
import vV9.SRUkWTBEkE

suspend fun Network.acceptAgreement(): SRUkWTBEkE<BaseResponse> {
    return getApi().acceptEula()
}
