package app.chest

import ui.AppConfig
import ui.ViewHook

/** The screens that show rewarded ads, with the view hooks each adds to its view. */
enum class AdConfig(private val hooks: () -> List<ViewHook>) {
    CHEST({ AppConfig.focusHooks });

    /**
     * Runs the lambda on each call, so it returns AppConfig's hooks as they are now.
     */
    fun callbacks() = hooks()
}
