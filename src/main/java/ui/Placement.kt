/*
 * Sealed parent type with no members, whose singleton subclasses each name a placement.
 */
package ui

sealed class Placement {
}
