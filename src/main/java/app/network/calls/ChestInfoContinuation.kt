/*
 * Invoking an instance fetches chest settings from Network.api.getChestSettings and returns that
 * Option.
 */
package app.network.calls

import com.melrilia.gewt.network.models.chest.ChestSettingsResponseDto
import response.Option

class ChestInfoContinuation {
    suspend operator fun invoke(): Option<ChestSettingsResponseDto> {
        return Network.api.getChestSettings()
    }
}
