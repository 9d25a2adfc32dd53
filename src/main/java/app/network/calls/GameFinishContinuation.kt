/*
 * Ends a game session, reporting the user's coins for that session id through output.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.games.GameSessionFinishRequest
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse

suspend fun Option.Companion.gameFinish(
    id: Int,
    coins: Double
): GameSessionFinishResponse? = "gameFinish".output("\nId:$id \nCoins:$coins") {
    // Only coins go into the body, and the id is passed separately to finishGameSession; both also
    // appear in the text given to output.
    val body = GameSessionFinishRequest(userCoins = coins)
    api.finishGameSession(id, body)
}
