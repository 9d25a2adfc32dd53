/*
 * Singleton marker for the start placement, referenced by startConfig.
 */
package ui

object StartPlacement : Placement()
