/*
 * Singleton marker for the top placement, referenced by topConfig.
 */
package ui

object TopPlacement : Placement()
