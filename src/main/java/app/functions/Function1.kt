/*
 * A one-argument callable with a contravariant input and a covariant result.
 */
package app.functions

interface Function1<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
