/*
 * Marks an UnmodifiableCollection over the given collection as a Set and adds no members.
 */
package app.collections

internal class UnmodifiableSet<E> constructor(delegate: Collection<E>) : UnmodifiableCollection<E>(delegate), Set<E>
