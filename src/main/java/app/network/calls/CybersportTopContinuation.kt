/*
 * Returns the list-typed result of the getApi() object's getCybersportTopPlayers call, taking no
 * arguments.
 */
package app.network.calls

import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse
import vV9.SRUkWTBEkE

suspend fun Network.cybersportTop(): SRUkWTBEkE<List<CybersportUserResponse>> {
    return getApi().getCybersportTopPlayers()
}
