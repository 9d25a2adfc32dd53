package app.collections

object CollectionUtils {
    /** A read-only view of the list's items. */
    fun <T> toIterable(list: List<T>): Iterable<T> = Iterable { UnmodifiableIterator(list.iterator()) }

    /**
     * Returns a new list holding the varargs.
     */
    fun <T> toList(vararg items: T): List<T> = items.toList()
}
