/*
 * Read-only set of map entries built on UnmodifiableCollection, whose iterator wraps every entry
 * in UnmodifiableEntry so callers get the entry without write access.
 */
package app.collections

internal class UnmodifiableEntrySet<K, V> constructor(private val delegate: Set<Map.Entry<K, V>>) : UnmodifiableCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {
    /**
     * Overridden only to meet Set's signature, and defers to UnmodifiableCollection's check.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean = super.contains(element)

    override fun iterator(): Iterator<Map.Entry<K, V>> = EntryIterator(this.delegate.iterator())

    // Hands out each entry wrapped so it cannot be modified.
    class EntryIterator<K, V> constructor(private val delegate: Iterator<Map.Entry<K, V>>) : Iterator<Map.Entry<K, V>> {
        override fun hasNext(): Boolean = this.delegate.hasNext()

        override fun next(): Map.Entry<K, V> = UnmodifiableEntry<K, V>(this.delegate.next())
    }
}
