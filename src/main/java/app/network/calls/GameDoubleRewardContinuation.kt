/*
 * Forwards a double-reward request for one game to the getApi() object and returns its result.
 */
package app.network.calls

import com.melrilia.gewt.network.models.games.GameDoubleRewardRequest
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import vV9.SRUkWTBEkE

suspend fun Network.gameDoubleReward(
    code: Int,
    gameCode: String,
): SRUkWTBEkE<GameSessionStartResponse> {
    // The Int code goes as its own argument, and only gameCode is wrapped into a
    // GameDoubleRewardRequest.
    return getApi().gameDoubleReward(
        code,
        GameDoubleRewardRequest(gameCode)
    )
}
