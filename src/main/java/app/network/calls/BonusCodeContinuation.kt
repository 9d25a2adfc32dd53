/*
 * Holds one bonus code and, when invoked, submits it through Network.api.useBonusCode, returning
 * that call's Option.
 */
package app.network.calls

import com.melrilia.gewt.network.models.others.BonusCodeUseResponse
import response.Option

class BonusCodeContinuation(
    private val code: String
) {
    suspend operator fun invoke(): Option<BonusCodeUseResponse> {
        return Network.api.useBonusCode(code)
    }
}
