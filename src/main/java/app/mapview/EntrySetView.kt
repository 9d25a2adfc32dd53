/*
 * Presents an EntryMap's entries as a mutable set. Reads, iteration, clear and single removals go
 * straight to the backing map, while add and addAll always throw UnsupportedOperationException.
 */
package app.mapview

class EntrySetView<K, V>(private val backing: EntryMap<K, V>) :
    AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {
    /**
     * Size and emptiness are read live from the map, so the view changes whenever the map does.
     */
    override val size: Int get() = backing.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return backing.entryIterator()
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return backing.containsEntry(element)
    }

    /**
     * invalidateEntries runs on the backing map before the inherited bulk removal starts, and
     * retainAll below follows the same order.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.invalidateEntries()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.invalidateEntries()
        return super.retainAll(elements)
    }

    override fun removeEntry(element: MutableMap.MutableEntry<out K, out V>): Boolean {
        return backing.removeEntry(element)
    }
}
