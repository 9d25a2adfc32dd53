/*
 * Update state with no prompt pending; the holder's starting value.
 */
package app.update.state

object IdleUpdateState : UpdateState()
