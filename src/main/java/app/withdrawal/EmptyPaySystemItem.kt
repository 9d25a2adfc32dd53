/*
 * Singleton withdrawal item that carries no pay system data.
 */
package app.withdrawal

object EmptyPaySystemItem : WithdrawalItem()
