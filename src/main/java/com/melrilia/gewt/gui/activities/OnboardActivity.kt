/*
 * Shows a four-page onboarding pager whose pages are built once in onCreate and handed to
 * OnboardingAdapter. The first three pages share one callback that logs and moves the ViewPager2
 * forward by one item. The last page's callback instead clears the first-run flag, opens the main
 * menu and finishes this activity. Page icons come from a typed array that is read while the pages
 * are built and recycled right afterwards. The page indicator is attached once the adapter is set.
 */
package com.melrilia.gewt.gui.activities

import app.onboarding.OnboardingAdapter
import app.support.EventLogger
import app.support.startMainMenu
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.ViewBindingActivity
import app.currency.formatCountDefault
import app.currency.getCurrencyPluralOrDefault
import app.currency.getGameTitle
import app.currency.safeCall
import app.ui.binding.ActivityOnboardingBinding
import app.logging.AdLogger
import app.onboarding.ActionPage
import app.onboarding.ListPage
import app.onboarding.OnboardingPage
import app.settings.AppState
import ui.AppConfig
import app.util2.ResourceUtils
import app.withdrawal.WithdrawalMessages

class OnboardActivity : ViewBindingActivity<ActivityOnboardingBinding>() {

    /**
     * Moves one page forward from the current one and is called only from the shared page
     * callback.
     */
    private fun advancePager(vp: ViewPager2) {
        vp.currentItem = vp.currentItem + 1
    }

    override fun createBindingInflater(): (LayoutInflater) -> ActivityOnboardingBinding {
        return ActivityOnboardingBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the app's dialog hooks to this activity before any page is built.
        activityHooks.addAll(AppConfig.dialogHooks)
        AdLogger.log("show onboarding")

        // Label and text pairs shown as the second page's list, each label from a string resource
        // and each text from WithdrawalMessages.
        val prizes = mutableListOf(
            ResourceUtils.getString(R.string.cashback) to WithdrawalMessages.minimumPayoutText(),
            ResourceUtils.getString(R.string.cl) to WithdrawalMessages.maxWithdrawalText(),
            ResourceUtils.getString(R.string.hours_24_service) to WithdrawalMessages.sevenDayText(),
            ResourceUtils.getString(R.string.h24_service_list) to WithdrawalMessages.smallLimitText()
        )

        val onGoToNextPager = {
            AdLogger.log("go to onboarding next page")
            advancePager(binding.onboardingVp)
        }
        // Entries 0 to 3 give each page's icon in order, and a missing entry falls back to
        // ic_onboading_games.
        val icons = resources.obtainTypedArray(R.array.onboarding_icons)
        // Only the last page ends onboarding: it logs, sets AppState.isFirstRun to false, starts
        // the main menu through safeCall and then finishes this activity.
        val onboardingPages: MutableList<OnboardingPage?> = mutableListOf(
            ActionPage(
                title = ResourceUtils.formatString(R.string.titlePages1, formatCountDefault(), getGameTitle()),
                description = ResourceUtils.getString(R.string.descriptionPages1),
                icon = icons.getResourceId(0, R.drawable.ic_onboading_games),
                actionIconRes = R.drawable.ic_moneybag,
                nextPage = onGoToNextPager
            ),
            ListPage(
                title = ResourceUtils.formatString(R.string.titlePages2, formatCountDefault(), getGameTitle()),
                description = ResourceUtils.getString(R.string.descriptionPages2),
                icon = icons.getResourceId(1, R.drawable.ic_onboading_games),
                items = prizes,
                nextPage = onGoToNextPager
            ),
            ActionPage(
                title = ResourceUtils.formatString(R.string.titlePages3, formatCountDefault(), getGameTitle()),
                description = ResourceUtils.getString(R.string.descriptionPages3),
                icon = icons.getResourceId(2, R.drawable.ic_onboading_games),
                actionIconRes = R.drawable.ic_revenuemonitor,
                nextPage = onGoToNextPager
            ),
            ActionPage(
                title = ResourceUtils.formatString(R.string.title_onboarding, formatCountDefault(), getGameTitle()),
                description = ResourceUtils.formatString(R.string.description_onboarding, getCurrencyPluralOrDefault()),
                icon = icons.getResourceId(3, R.drawable.ic_onboading_games),
                actionIconRes = R.drawable.ic_stopwatch,
                nextPage = {
                    AdLogger.log("finish onboarding")
                    AppState.isFirstRun.set(false)
                    safeCall { EventLogger.startMainMenu(this) }
                    finish()
                },
            )
        )
        binding.onboardingVp.adapter = OnboardingAdapter(onboardingPages)
        // Recycled only after every getResourceId call, since the pages keep the resource ids that
        // were read and not the array itself.
        icons.recycle()
        binding.indicator.attachTo(binding.onboardingVp)
    }

}
