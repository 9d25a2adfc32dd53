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
