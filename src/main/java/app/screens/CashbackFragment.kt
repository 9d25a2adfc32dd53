/*
 * Shows the user's cashback progress and offers to start it or take its value. Every action goes
 * through load, which runs the given Network2 call. From the one response it gets, load redraws
 * the buttons, the state text, the progress bar and the widget values.
 */
package app.screens

import android.os.Bundle
import android.view.View
import app.network.calls.Network2
import app.network.data
import app.network.error
import app.currency.parseBaseResponse
import app.session.Session
import app.ui.binding.FragmentCashbackBinding
import app.ui.helpers.makeToast
import app.ui.helpers.updateVisibility
import app.util2.ResourceUtils
import app.widget.WidgetManager
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingFragment
import com.melrilia.gewt.network.models.cashback.CashbackCommonResponse

/** Cashback: started once, it returns a part of each income; what it holds is taken to the balance. */
class CashbackFragment : ViewBindingFragment<FragmentCashbackBinding>(
    R.layout.fragment_cashback, ResourceUtils.getString(R.string.menu_cashback)
) {
    override fun createBindingInflater() = FragmentCashbackBinding::inflate

    override fun FragmentCashbackBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        cashbackStart.setOnClickListener { load { Network2.startCashback() } }
        cashbackTake.setOnClickListener {
            load { Network2.takeCashback() }
            // Session.loadUserData starts at once on its own scope and does not wait for the take
            // request, whose answer load handles.
            Session.loadUserData()
        }
        load { Network2.getCashback() }
    }

    /**
     * A null result means no answer at all and ends in the toast. A result without data may still
     * be the not-started case.
     */
    private fun load(call: suspend () -> app.network.Option<CashbackCommonResponse>?) = doAsyncAndThenUi({ call() }, { result ->
        val state = result?.data
        val notStarted = result != null && with(Network2) { result.isCashbackNotStarted() }
        // The start button shows only in the not-started case. The take button shows only when
        // there is data with a value above 0, so a value of 0 hides it.
        binding.cashbackStart.updateVisibility(notStarted)
        binding.cashbackTake.updateVisibility(state != null && state.value > 0)
        // Data wins over not-started. Otherwise the backend's exception message from the parsed
        // error body is toasted, or the generic network error when there is none.
        when {
            state != null -> {
                WidgetManager.setCashbackValues(state.count, state.totalCount)
                binding.cashbackState.text = getString(
                    R.string.cashback_state, state.percent, state.count, state.totalCount, state.value, state.valueTotal
                )
                // For example, count 3 of totalCount 10 draws the bar at three tenths, matching
                // the counts handed to the widget.
                binding.cashbackProgress.max = state.totalCount
                binding.cashbackProgress.progress = state.count
            }
            notStarted -> binding.cashbackState.setText(R.string.cashback_not_started)
            else -> makeToast(result?.error?.body?.let { parseBaseResponse(it) }?.exception?.message ?: getString(R.string.app_network_error))
        }
    })

    companion object {
        fun newInstance(): BaseFragment = CashbackFragment()
    }
}
