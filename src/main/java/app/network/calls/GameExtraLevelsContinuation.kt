/*
 * Asks the API for extra levels at a given level number, through output.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.games.GameExtraLevelsRequest

suspend fun Option.Companion.gameExtraLevels(level: Int): BaseResponse? =
    "gameExtraLevels".output("\nLevel:$level") {
        // The body is built with default values only, and the level travels as a separate
        // argument.
        val body = GameExtraLevelsRequest()
        api.requestExtraLevels(level, body)
    }
