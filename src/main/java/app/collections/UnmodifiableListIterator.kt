/*
 * Forwards forward and backward traversal and the index queries to the wrapped list iterator, and
 * offers no add, set or remove.
 */
package app.collections

internal class UnmodifiableListIterator<E> constructor(private val delegate: ListIterator<E>) : ListIterator<E> {
    override fun hasNext(): Boolean = this.delegate.hasNext()

    override fun hasPrevious(): Boolean = this.delegate.hasPrevious()

    override fun next(): E = this.delegate.next()

    /**
     * Index of the element next would return, which equals the list size at the end.
     */
    override fun nextIndex(): Int = this.delegate.nextIndex()

    override fun previous(): E = this.delegate.previous()

    override fun previousIndex(): Int = this.delegate.previousIndex()
}
