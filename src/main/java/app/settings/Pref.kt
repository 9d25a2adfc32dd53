/*
 * Wraps one key of the private "gewt" shared preferences, fetched from the app context on each
 * access, with a typed default. Writes either apply at once or go into an editor the caller passes
 * in.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.tools.toolsAppContext

internal val appPrefs: SharedPreferences
    get() = toolsAppContext.getSharedPreferences("gewt", Context.MODE_PRIVATE)

/** One stored value of the app's preferences, read and written under its key. */
class Pref<T>(private val key: String, private val default: T) {

    private val prefs get() = appPrefs

    // The stored value is cast to T without a check. The default is returned only when the key is
    // absent.
    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (prefs.contains(key)) prefs.all[key] as T else default

    fun set(value: T) = write(prefs.edit(), value).apply()

    // Returns the editor without applying it. Null removes the key, and a type SharedPreferences
    // cannot store throws IllegalArgumentException.
    fun write(editor: SharedPreferences.Editor, value: T?): SharedPreferences.Editor = when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("Can't store $value under $key")
    }

    fun clear() = prefs.edit().remove(key).apply()

    fun isSet() = prefs.contains(key)
    fun read(): T = get()
    // Converts any stored number, so an Int 5 reads as 5L. An absent key with a null default gives
    // null.
    fun readLong(): Long? = (get() as Number?)?.toLong()
    fun readInt(): Int? = (get() as Number?)?.toInt()
}
