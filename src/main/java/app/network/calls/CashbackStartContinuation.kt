/*
 * Invoking an instance starts cashback via Network.api.startCashback and returns its Option
 * result.
 */
package app.network.calls

import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse
import response.Option

class CashbackStartContinuation {
    suspend operator fun invoke(): Option<CashbackCommonResponse> {
        return Network.api.startCashback()
    }
}
