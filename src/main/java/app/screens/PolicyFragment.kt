/*
 * Shows either the privacy policy or the user agreement, chosen by a boolean argument, as HTML
 * turned into styled text.
 */
package app.screens

import android.os.Bundle
import android.view.View
import app.html.htmlToSpanned
import app.ui.binding.FragmentTextBinding
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingFragment

/** The privacy policy or the user agreement. */
class PolicyFragment : ViewBindingFragment<FragmentTextBinding>(R.layout.fragment_text, ResourceUtils.getString(R.string.title_activity_agreement)) {
    override fun createBindingInflater() = FragmentTextBinding::inflate

    override fun FragmentTextBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was made without arguments. A bundle without the
        // key reads false, which gives the user agreement.
        val privacy = requireArguments().getBoolean(PRIVACY)
        text.text = getString(if (privacy) R.string.privacy_policy_text else R.string.user_agreement_text).htmlToSpanned()
    }

    companion object {
        private const val PRIVACY = "privacy"

        /**
         * The only place the argument is set, so creating the fragment any other way skips it.
         */
        fun newInstance(privacy: Boolean): BaseFragment = PolicyFragment().apply { arguments = Bundle().apply { putBoolean(PRIVACY, privacy) } }
    }
}
