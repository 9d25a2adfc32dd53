/*
 * Builds a support message from the typed text and the typed e-mail. It hands the message to
 * sendSupportEmail with the stored user id and the support address.
 */
package app.screens

import android.os.Bundle
import android.view.View
import app.currency.getSupportEmail
import app.currency.sendSupportEmail
import app.settings.AppState
import app.ui.binding.FragmentSupportBinding
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingFragment

/** Writing to support: the message, with the user's e-mail to answer to, goes out as an e-mail. */
class SupportFragment : ViewBindingFragment<FragmentSupportBinding>(
    R.layout.fragment_support, ResourceUtils.getString(R.string.menu_support)
) {
    override fun createBindingInflater() = FragmentSupportBinding::inflate

    override fun FragmentSupportBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        supportSend.setOnClickListener {
            // Both fields go into the body through a string resource as typed, and nothing checks
            // that they are filled in.
            val message = getString(R.string.support_message_body, supportMessage.text, supportEmail.text)
            // A missing stored user id is sent as the empty string.
            sendSupportEmail(requireContext(), AppState.userId.get().orEmpty(), message, getSupportEmail())
        }
    }

    companion object {
        fun newInstance(): BaseFragment = SupportFragment()
    }
}
