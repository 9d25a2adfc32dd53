/*
 * A two-argument callable with contravariant inputs and a covariant result.
 */
package app.functions

interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
