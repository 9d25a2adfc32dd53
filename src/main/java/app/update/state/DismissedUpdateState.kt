/*
 * Update state after the prompt is dismissed; the controller logs it and resets to idle.
 */
package app.update.state

object DismissedUpdateState : UpdateState()
