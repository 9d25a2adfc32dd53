/*
 * Queries the blackmarket outcome for one pay system through output, and the result may be null.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.blackmarket.BlackmarketCommonResponse
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto

/**
 * Only dto.id reaches the API; no other PaySystemDto field is sent.
 */
suspend fun Option.Companion.blackmarketInfo(dto: PaySystemDto): BlackmarketCommonResponse? =
    "blackmarketInfo".output { api.getBlackmarketOutcome(dto.id) }
