/*
 * Keeps a lock-guarded listener set; forEach calls each consumer on a snapshot copy.
 */
package app.currency

import app.collections.CollectionUtils

class ListenerSet<T> {
    private val listeners = HashSet<T>()
    fun add(t: T) {
        synchronized(listeners) { listeners.add(t) }
    }

    fun remove(t: T) {
        synchronized(listeners) { listeners.remove(t) }
    }

    fun forEach(consumer: (T) -> Unit) {
        // Consumers run outside the lock, so they may add or remove listeners.
        val list = synchronized(listeners) { ArrayList(listeners) }
        for (l in CollectionUtils.toIterable(list)) {
            consumer(l)
        }
    }

    val isNotEmpty: Boolean
        get() = !listeners.isEmpty()
}
