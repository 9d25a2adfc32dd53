/*
 * Lists a fixed games row followed by one row per offer provider with its readiness, and opens the
 * tapped entry. showProviders rebuilds the list in full on view creation. It runs again whenever
 * the base class reports a provider's state change or login check, so the readiness texts follow
 * the providers as they finish.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdNetwork
import app.settings.SdkConfig
import app.ui.binding.FragmentListBinding
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.BaseOfferFragment
import provider.Provider

/**
 * The offerwalls of the networks started for the user, each with whether its wall is ready; a tap
 * shows the wall. The app's own mini-games come first.
 */
class OfferwallsFragment : BaseOfferFragment<FragmentListBinding>(R.layout.fragment_list, ResourceUtils.getString(R.string.menu_offerwalls)) {

    override fun createBindingInflater() = FragmentListBinding::inflate

    override fun FragmentListBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        list.layoutManager = LinearLayoutManager(requireContext())
        showProviders()
    }

    /**
     * Checked in order: a logged-in provider reads as ready even if failed is also set, a failed
     * one as unavailable, and anything else as still loading.
     */
    private fun availability(provider: Provider) = getString(
        when {
            provider.isLoggedIn() -> R.string.offerwall_ready
            provider.failed -> R.string.offerwall_unavailable
            else -> R.string.offerwall_loading
        }
    )

    private fun showProviders() {
        // The state callbacks can arrive when no view exists, and then there is no list to redraw.
        if (view == null) return
        // Unity Ads only plays rewarded videos; every other network has a wall.
        val providers = offerManager.providers.filter { it.getInfo() != AdNetwork.UNITYADS }
        val rows = listOf(getString(R.string.offerwall_games) to getString(R.string.offerwall_ready)) +
            providers.map { it.prettyName to availability(it) }
        // Row 0 is the games row, so provider rows are shifted by one. Tapping row 2 opens
        // providers[1] of the filtered list, which is why that same filtered list is indexed here.
        binding.list.adapter = TextRowAdapter(rows) { position ->
            if (position == 0) SdkConfig.startGameActivity()
            else open(providers[position - 1])
        }
        // There is always at least the games row, so the empty text is hidden.
        binding.emptyText.visibility = View.GONE
    }

    private fun open(provider: Provider) {
        // Providers that are not logged in ignore the tap. The provider's intent is started only
        // when canHandle returns false, and only if createIntent gives one.
        if (!provider.isLoggedIn()) return
        if (!provider.canHandle(requireActivity())) provider.createIntent(requireActivity())?.let { startActivity(it) }
    }

    override fun onStateChanged(opc: Provider, success: Boolean) {
        super.onStateChanged(opc, success)
        // super runs first, then the redraw is posted to the UI thread.
        doOnUi { showProviders() }
    }

    override fun onLoginChecked(opc: Provider, loggedIn: Boolean) {
        super.onLoginChecked(opc, loggedIn)
        doOnUi { showProviders() }
    }

    companion object {
        fun newInstance(): BaseFragment = OfferwallsFragment()
    }
}
