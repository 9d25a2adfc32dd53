/*
 * Returns the result of the getApi() object's getGamesTop call unchanged, taking no arguments.
 */
package app.network.calls

import com.melrilia.gewt.network.models.games.GamesTopResponse
import vV9.SRUkWTBEkE

suspend fun Network.gamesTop(): SRUkWTBEkE<GamesTopResponse> {
    return getApi().getGamesTop()
}
