/*
 * Shows one screen picked by the "TAG" extra inside a single container. onCreate reads the tag and
 * an optional PaySystemDto from the intent, finds the matching factory, and adds the built
 * fragment under that tag, with the remaining intent extras merged into its arguments. A loading
 * dialog is built in onCreate; callers show and dismiss it through methods that run only once the
 * activity is resumed.
 */
package com.melrilia.gewt.gui.activities

import app.withdrawal.AccountFragment
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.commit
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingActivity
import com.melrilia.gewt.network.models.withdrawal.PaySystemDto
import app.ui.binding.FragmentContainerBinding
import app.dialogs.LoadingDialog
import app.chest.BlackmarketFragment
import app.screens.BonusCodeFragment
import app.screens.CashbackFragment
import app.chest.ChestFragment
import app.screens.CybersportFragment
import app.screens.EnterBonusCodeFragment
import app.screens.FaqFragment
import app.chest.HistoryFragment
import app.chest.PayoutsFragment
import app.screens.PolicyFragment
import app.screens.SupportFragment
import app.screens.OfferwallsFragment
import ui.AppConfig

/**
 * Required Extras:
 *  1- "TAG": (String)
 *    values = "ACCOUNT_FRAGMENT", "PAYOUTS", "CHEST", "BONUS_CODE", "CYBERSPORT", "CASHBACK",
 *              "HISTORY", "BALANCE_HISTORY", "SUPPORT", "FAQ", "PRIVACY", "USER_AGREEMENT",
 *              "OFFERWALLS", "ENTER_BONUS_CODE", "BLACKMARKET"
 *
 * Optional Extras:
 *  1- "PAY_SYSTEM" (PaySystemDto) - required only in "BLACKMARKET" case
 */
class FragmentContainerActivity : ViewBindingActivity<FragmentContainerBinding>() {

    /**
     * Each entry is a lambda, so only the chosen fragment is built. The BLACKMARKET lambda reads
     * paySystem when it is called, so it sees the value set in onCreate rather than the null held
     * when this map is created.
     */
    private val fragmentFactories: Map<String, () -> BaseFragment> = mapOf(
        "ACCOUNT_FRAGMENT" to { AccountFragment() },
        "PAYOUTS" to { PayoutsFragment() },
        "CHEST" to { ChestFragment() },
        "BONUS_CODE" to { BonusCodeFragment() },
        "CYBERSPORT" to { CybersportFragment.newInstance() },
        "CASHBACK" to { CashbackFragment.newInstance() },
        "HISTORY" to { HistoryFragment.newInstance() },
        "BALANCE_HISTORY" to { HistoryFragment.newInstance(isBalanceHistory = true) },
        "SUPPORT" to { SupportFragment.newInstance() },
        "FAQ" to { FaqFragment.newInstance() },
        "PRIVACY" to { PolicyFragment.newInstance(true) },
        "USER_AGREEMENT" to { PolicyFragment.newInstance(false) },
        "OFFERWALLS" to { OfferwallsFragment.newInstance() },
        "ENTER_BONUS_CODE" to { EnterBonusCodeFragment() },
        "BLACKMARKET" to { BlackmarketFragment.newInstance(paySystem) },
    )

    /**
     * Stays null until initLoadingDialog runs in onCreate; the show and dismiss methods use safe
     * calls, so they do nothing before then.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun initLoadingDialog() {
        val frames = listOf(
            R.drawable.img_spin_left,
            R.drawable.img_spin_right,
        )
        loadingDialog = LoadingDialog().apply {
            images = frames
            isCancelable = false
            isIndeterminate = false
            dimAmount = .5f
            gravity = 0
            frameCount = 16
            duration = 200
            repeatCount = 10
            animationProperty = "rotationY"
            period = 600
            startAngle = 0f
            endAngle = 180f
            pivot = 0f
            scale = 1f
        }
    }

    /**
     * Filled from the "PAY_SYSTEM" extra in onCreate; null when that extra is absent.
     */
    private var paySystem: PaySystemDto? = null

    fun showLoadingDialog() {
        runWhenResumed {
            // A null dialog makes this check false, so nothing is shown; an already added dialog
            // is not shown a second time.
            if (loadingDialog?.isAdded == false) {
                loadingDialog?.show(supportFragmentManager, "")
            }
        }
    }

    fun dismissLoadingDialog() {
        runWhenResumed {
            loadingDialog?.dismiss()
        }
    }

    override fun createBindingInflater(): (LayoutInflater) -> FragmentContainerBinding {
        return { inflater -> FragmentContainerBinding.inflate(inflater) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        activityHooks.addAll(AppConfig.focusHooks)

        binding.container.let { dispatchViewCreated(this, it, savedInstanceState = bundle) }
        initLoadingDialog()

        val tag = intent.extras?.getString("TAG")
        paySystem = intent.extras?.getParcelable<PaySystemDto>("PAY_SYSTEM")
        // Removing "TAG" keeps it out of the extras that are merged into the fragment's arguments
        // below.
        intent.removeExtra("TAG")

        // A BLACKMARKET request without a pay system adds no fragment, which leaves the container
        // empty.
        if (paySystem == null && tag == "BLACKMARKET")
            return

        // An unknown or null tag matches no key, so nothing is added. The bundle == null check
        // skips adding on a restore, when the fragment manager brings back the earlier fragment.
        // For example, "BALANCE_HISTORY" adds HistoryFragment.newInstance(isBalanceHistory = true)
        // under the tag "BALANCE_HISTORY".
        fragmentFactories.entries.firstOrNull { it.key == tag }?.toPair()
            ?.takeIf { bundle == null }?.let { (key, factory) ->
                supportFragmentManager.commit {
                    // The extras join the arguments the factory gave (PolicyFragment's), not replace them.
                    add(R.id.container, factory().apply { arguments = (arguments ?: Bundle()).apply { intent.extras?.let { putAll(it) } } }, key)
                }
            }
    }
}
