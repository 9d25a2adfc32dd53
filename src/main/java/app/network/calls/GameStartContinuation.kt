/*
 * Opens a game session for the given id through output.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.games.GameSessionStartRequest
import com.melrilia.gewt.network.models.games.GameSessionStartResponse

suspend fun Option.Companion.gameStart(id: Int): GameSessionStartResponse? =
    "gameStart".output("\nId:$id") {
        // The body uses defaults only, and the id is sent as its own argument.
        val body = GameSessionStartRequest()
        api.startGameSession(id, body)
    }
