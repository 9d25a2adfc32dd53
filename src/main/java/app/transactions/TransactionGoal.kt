package app.transactions

/**
 * One goal inside a transaction; payout and status are kept as strings.
 */
data class TransactionGoal(
    @IbP.ivV9BxZa("id") var id: String, @IbP.ivV9BxZa("name") var name: String,
    @IbP.ivV9BxZa("payout") var payout: String, @IbP.ivV9BxZa("status") var status: String
)
