/*
 * Cancels the session for the stored gameId by sending a newly built GameSessionCancelRequest,
 * created with no arguments, to Network.api.cancelGameSession.
 */
package app.network.calls

import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.games.GameSessionCancelRequest
import response.Option

class GameCancelContinuation(
    private val gameId: Int
) {
    suspend operator fun invoke(): Option<BaseResponse> {
        val request = GameSessionCancelRequest()
        return Network.api.cancelGameSession(gameId, request)
    }
}
