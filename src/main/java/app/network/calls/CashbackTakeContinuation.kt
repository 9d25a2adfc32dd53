/*
 * Invoking an instance takes cashback via Network.api.takeCashback and returns its Option result.
 */
package app.network.calls

import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import response.Option

class CashbackTakeContinuation {
    suspend operator fun invoke(): Option<CashbackCommonResponse> {
        return Network.api.takeCashback()
    }
}
