/*
 * Shows the stored invite code and four bonus amounts from the stored profile. The user can copy
 * the code or send it through the system share chooser.
 */
package app.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.settings.AppState
import app.ui.binding.FragmentBonusCodeBinding
import app.currency.formatCount
import app.util2.ResourceUtils
import app.util2.copyToClipboard
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingFragment

/** The user's own invite code and the bonuses it brings, to copy or share. */
class BonusCodeFragment : ViewBindingFragment<FragmentBonusCodeBinding>(
    R.layout.fragment_bonus_code, ResourceUtils.getString(R.string.menu_promos)
) {
    override fun createBindingInflater() = FragmentBonusCodeBinding::inflate

    override fun FragmentBonusCodeBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is made, and the copy and share listeners keep this value. A
        // missing code becomes the empty string.
        val code = AppState.userRefCode.get().orEmpty()
        bonusCode.text = code
        // Without a stored profile or bonus config, the list keeps its layout text. Each missing
        // bonus counts as 0, and each is divided by 100 with integer division before formatting,
        // so 250 shows as 2 and 99 as 0.
        AppState.user.userProfile?.bonusConfig?.let { bonuses ->
            bonusList.text = getString(
                R.string.bonus_list,
                formatCount(((bonuses.referrerInviteBonus ?: 0) / 100).toInt()),
                formatCount(((bonuses.referralInviteBonus ?: 0) / 100).toInt()),
                formatCount(((bonuses.registrationBonus ?: 0) / 100).toInt()),
                formatCount(((bonuses.withdrawalBonus ?: 0) / 100).toInt()),
            )
        }
        bonusCopy.setOnClickListener { requireContext().copyToClipboard(code) }
        bonusShare.setOnClickListener {
            // The share text comes from a string resource with the code filled in, and the chooser
            // lets the user pick the target app.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.bonus_share_text, code))
            startActivity(Intent.createChooser(share, getString(R.string.bonus_share)))
        }
    }
}
