/*
 * Sealed root of the pay-system and empty withdrawal items.
 */
package app.withdrawal

sealed class WithdrawalItem
