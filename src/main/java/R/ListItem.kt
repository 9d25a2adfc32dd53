/*
 * Sealed base for list rows; subclasses must share its package and module.
 */
package R

sealed class ListItem
