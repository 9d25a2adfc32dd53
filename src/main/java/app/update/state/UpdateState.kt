/*
 * Sealed root of the idle, dismissed and session-required update states.
 */
package app.update.state

sealed class UpdateState
