package ui

import android.graphics.Color

object AppConfig : ConfigBase() {
    init {
        addHooks(
            list = backHooks,
            FragmentViewHook()
        )
        // Every call creates a new WindowBackground, so each hook list gets its own instance and
        // no listener state is shared between them.
        addHooks(
            list = stopHooks,
            createDefaultBackground(),
            endConfig
        )
        addHooks(
            list = resumeHooks,
            topConfig,
        )
        addHooks(
            list = createHooks,
            centerConfig,
        )
        addHooks(
            list = keyHooks,
            createDefaultBackground(),
        )
        addHooks(
            list = pauseHooks,
            createDefaultBackground(),
            startConfig
        )
        addHooks(
            list = focusHooks,
            createDefaultBackground()
        )
        addHooks(
            list = scrollHooks,
            createDefaultBackground()
        )
    }

    /** Where the user redeems a gift code. */
    val REDEEM_URL: String? = "https://play.google.com/redeem"

    /** Codes sent as "code,pin" are shown as the code alone. */
    const val REQUIRED_TO_SEPARATE_CODES = false

    /** The hooks of each screen that asks for them by name. */
    val default: MutableList<ViewHook> get() = createHooks
    fun agreementItems() = stopHooks
    fun enterCodeItems() = keyHooks
    fun faqItems() = scrollHooks
    fun blackmarketCallbacks() = resumeHooks

    /** The message keys every key-text screen binds beside its own. */
    val defaultKeyBinds: List<Pair<String, Int>> = emptyList()

    /**
     * useImage is true, so the background is applied only if this resource loads as a
     * BitmapDrawable.
     */
    private fun createDefaultBackground() = WindowBackground(
        drawableRes = 2131230920,
        color = Color.TRANSPARENT,
        hasFallback = true,
        useImage = true,
    )
}
