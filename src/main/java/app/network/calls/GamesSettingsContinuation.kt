/*
 * Returns the result of the getApi() object's getGamesSettings call unchanged, taking no
 * arguments.
 */
package app.network.calls

import com.melrilia.gewt.network.models.games.GamesSettingsResponse
import vV9.SRUkWTBEkE

suspend fun Network.gamesSettings(): SRUkWTBEkE<GamesSettingsResponse> {
    return getApi().getGamesSettings()
}
