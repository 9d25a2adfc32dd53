/*
 * Submits a blackmarket attempt for a pay system, with the API call wrapped by output under the
 * label blackmarketTry.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.blackmarket.BlackmarketAttemptRequest
import com.melrilia.gewt.network.models.blackmarket.BlackmarketCommonResponse
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

suspend fun Option.Companion.blackmarketTry(dto: PaySystemDto): BlackmarketCommonResponse? =
    "blackmarketTry".output {
        // The request body carries only the pay system id.
        val body = BlackmarketAttemptRequest(dto.id)
        api.tryBlackmarket(body)
    }
