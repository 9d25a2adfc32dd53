/*
 * Singleton marker for the centered placement, referenced by centerConfig.
 */
package ui

object CenterPlacement : Placement()
