/*
 * A callable that takes no arguments and returns R, invoked with call syntax.
 */
package app.functions

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
