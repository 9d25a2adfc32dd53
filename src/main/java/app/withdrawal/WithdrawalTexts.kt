/*
 * Exposes a title resource id, a title string that is read again on each access, and message keys
 * mapped to resource ids.
 */
package app.withdrawal

import app.util2.ResourceUtils

object WithdrawalTexts {

    val titleResId: Int = 2131623964

    val title: String
        get() = ResourceUtils.getFormattedString(2132082985)

    /**
     * Looking up an unknown key returns null.
     */
    val messages: Map<String, Int> = hashMapOf(
        "message.withdrawal_warning" to 2131428450,
        "message.withdrawal_instruction" to 2131427965,
        "message.withdrawal_extra_instruction" to 2131427727,
        "message.withdrawal_condition" to 2131428492,
        "message.withdrawal_prompt" to 2131427705,
    )
}
