/*
 * Singleton marker for the end placement, referenced by endConfig.
 */
package ui

object EndPlacement : Placement()
