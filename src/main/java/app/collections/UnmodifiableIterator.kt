/*
 * Forwards hasNext and next to the wrapped iterator and adds no way to remove elements.
 */
package app.collections

internal class UnmodifiableIterator<E> constructor(private val delegate: Iterator<E>) : Iterator<E> {
    override fun hasNext(): Boolean = this.delegate.hasNext()

    override fun next(): E = this.delegate.next()
}
