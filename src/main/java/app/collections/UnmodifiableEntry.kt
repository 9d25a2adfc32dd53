/*
 * Read-only wrapper for a map entry whose key, value, equals and hashCode all come straight from
 * the wrapped entry.
 */
package app.collections

internal class UnmodifiableEntry<K, V> constructor(private val delegate: Map.Entry<K, V>) : Map.Entry<K, V> {
    override val key: K
        get() = this.delegate.key

    override val value: V
        get() = this.delegate.value

    override fun equals(other: Any?): Boolean = this.delegate == other

    override fun hashCode(): Int = this.delegate.hashCode()
}
