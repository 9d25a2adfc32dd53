/*
 * Sends a chest attempt with no arguments through output under sendChestAttempt.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.chest.ChestAttemptResponse

suspend fun Option.Companion.sendChestAttempt(): ChestAttemptResponse? =
    "sendChestAttempt".output { api.attemptChest() }
