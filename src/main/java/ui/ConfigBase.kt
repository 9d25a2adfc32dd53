/*
 * Holds one mutable list of ViewHook objects for each named lifecycle or input event, which
 * subclasses fill in their init blocks through addHooks(). The lists start empty, are exposed
 * directly so callers can read or change them, and accept duplicates. Nothing here runs the hooks,
 * so insertion order is simply the order that whoever iterates a list will see.
 */
package ui

open class ConfigBase {
    val resumeHooks: MutableList<ViewHook> = ArrayList()
    val pauseHooks: MutableList<ViewHook> = ArrayList()
    val stopHooks: MutableList<ViewHook> = ArrayList()
    val destroyHooks: MutableList<ViewHook> = ArrayList()
    val createHooks: MutableList<ViewHook> = ArrayList()
    val viewCreatedHooks: MutableList<ViewHook> = ArrayList()
    val saveStateHooks: MutableList<ViewHook> = ArrayList()
    val restoreHooks: MutableList<ViewHook> = ArrayList()
    val activityResultHooks: MutableList<ViewHook> = ArrayList()
    val backHooks: MutableList<ViewHook> = ArrayList()
    val startHooks: MutableList<ViewHook> = ArrayList()
    val newIntentHooks: MutableList<ViewHook> = ArrayList()
    val configChangedHooks: MutableList<ViewHook> = ArrayList()
    val finishHooks: MutableList<ViewHook> = ArrayList()
    val rotateHooks: MutableList<ViewHook> = ArrayList()
    val layoutHooks: MutableList<ViewHook> = ArrayList()
    val drawHooks: MutableList<ViewHook> = ArrayList()
    val touchHooks: MutableList<ViewHook> = ArrayList()
    val keyHooks: MutableList<ViewHook> = ArrayList()
    val scrollHooks: MutableList<ViewHook> = ArrayList()
    val focusHooks: MutableList<ViewHook> = ArrayList()
    val menuHooks: MutableList<ViewHook> = ArrayList()
    val dialogHooks: MutableList<ViewHook> = ArrayList()

    /**
     * Appends in argument order, and the same hook instance may go into several lists or twice
     * into one.
     */
    fun addHooks(list: MutableList<ViewHook>, vararg hooks: ViewHook) {
        list.addAll(hooks)
    }
}
