/*
 * Sends a typed bonus code to the backend and writes the outcome into a result text. The outcome
 * is either an accepted message with a profile reload, or the backend's error message.
 */
package app.screens

import android.os.Bundle
import android.view.View
import app.currency.parseBaseResponse
import app.dialogs.showMessage
import app.network.calls.Network2
import app.network.error
import app.network.isSuccess
import app.session.Session
import app.ui.binding.FragmentEnterBonusCodeBinding
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingFragment

/** A bonus code the user was given: sent to the backend, whose bonus reaches the balance. */
class EnterBonusCodeFragment : ViewBindingFragment<FragmentEnterBonusCodeBinding>(
    R.layout.fragment_enter_bonus_code, ResourceUtils.getString(R.string.menu_enter_bonus_code)
) {
    override fun createBindingInflater() = FragmentEnterBonusCodeBinding::inflate

    override fun FragmentEnterBonusCodeBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        bonusCodeSend.setOnClickListener {
            // Trimmed so that a code of only spaces counts as empty and is refused with a message
            // before any request is sent.
            val code = bonusCodeInput.text.toString().trim()
            if (code.isEmpty()) {
                showMessage(getString(R.string.empty_refcode_entered))
                return@setOnClickListener
            }
            doAsyncAndThenUi({ Network2.useBonusCode(code) }, { result ->
                if (result?.isSuccess == true) {
                    bonusCodeResult.setText(R.string.bonus_code_accepted)
                    // Reloads the profile in the background so that screens watching Session's
                    // user data get the updated profile.
                    Session.loadUserData()
                } else {
                    // The message comes from parsing the error body as a backend response, falling
                    // back to the generic network error text.
                    bonusCodeResult.text = result?.error?.body?.let { parseBaseResponse(it) }?.exception?.message
                        ?: getString(R.string.app_network_error)
                }
            })
        }
    }
}
