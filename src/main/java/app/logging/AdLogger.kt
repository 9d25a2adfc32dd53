/*
 * Formats each message once and hands it to every planted Tree under the tag "Gewt". The many
 * entry points differ only in the Android log priority they pass and in whether a Throwable goes
 * along. Trees sit in a CopyOnWriteArrayList, so planting can happen while another thread logs,
 * and messages logged before any tree is planted go nowhere.
 */
package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** The app's logger: each message goes to every planted tree. */
object AdLogger {

    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    private val trees = CopyOnWriteArrayList<Tree>()

    /**
     * There is no duplicate check, so a tree planted twice receives each message twice.
     */
    fun plant(tree: Tree) {
        trees.add(tree)
    }

    private fun emit(priority: Int, t: Throwable?, message: String, args: Array<out Any?>) {
        // Formatting runs only when there are arguments, so a message with a bare % and no
        // arguments passes through unchanged. With arguments, a mismatched pattern makes
        // String.format throw.
        val text = if (args.isEmpty()) message else String.format(message, *args)
        trees.forEach { it.log(priority, "Gewt", text, t) }
    }

    fun log(message: String, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    fun logWithArgs(message: String, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    fun d(message: String, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    fun debug(message: String, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    fun logDebug(message: String, vararg args: Any?) = emit(Log.DEBUG, null, message, args)
    fun info(message: String, vararg args: Any?) = emit(Log.INFO, null, message, args)
    /**
     * The overloads from here on take no arguments, so their messages are never formatted.
     */
    fun logMessage(message: String) = emit(Log.INFO, null, message, emptyArray())
    fun warn(message: String, vararg args: Any?) = emit(Log.WARN, null, message, args)
    fun error(message: String, vararg args: Any?) = emit(Log.ERROR, null, message, args)
    fun error(t: Throwable, message: String) = emit(Log.ERROR, t, message, emptyArray())
    fun logError(message: String) = emit(Log.ERROR, null, message, emptyArray())
    /**
     * Without a message, the text is the throwable's toString.
     */
    fun logError(t: Throwable, message: String = t.toString()) = emit(Log.ERROR, t, message, emptyArray())
    fun logException(t: Throwable, message: String) = emit(Log.ERROR, t, message, emptyArray())
}
