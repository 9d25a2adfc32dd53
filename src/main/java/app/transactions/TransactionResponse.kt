package app.transactions

/**
 * Click and earnings totals plus the transaction list, whose entries may be null.
 */
data class TransactionResponse(
    @IbP.ivV9BxZa("ptcClicks") var ptcClicks: Int, @IbP.ivV9BxZa("ptcEarnings") var ptcEarnings: Double,
    @IbP.ivV9BxZa("completedOffers") var completedOffers: Int, @IbP.ivV9BxZa("transactions") var transactions: ArrayList<Transaction?>
)
