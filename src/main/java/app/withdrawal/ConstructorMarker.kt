package app.withdrawal

/**
 * Subclass of WithdrawalFragment with no members of its own.
 */
class ConstructorMarker : WithdrawalFragment()
