package app.withdrawal

/**
 * The account screen: the withdrawal form.
 */
class AccountFragment : WithdrawalFragment()
