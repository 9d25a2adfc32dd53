/*
 * Declares an empty internal class that has no fields or methods.
 */
package app.util

internal class Holder {
}
