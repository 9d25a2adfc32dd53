/*
 * Helpers that skip missing map values or out-of-range list indices.
 */
package app.html

fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?): V? {
    if (value != null) {
        put(key, value)
    }
    // Returns the value it was given, so null means nothing was stored.
    return value
}

fun <T> List<T>.getOrNull(index: Int): T? {
    return if (index < size && index >= 0) {
        get(index)
    } else {
        null
    }
}
