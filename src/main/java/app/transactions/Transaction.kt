package app.transactions

/**
 * One transaction entry; goals is a mutable list whose elements may be null.
 */
data class Transaction(
    @IbP.ivV9BxZa("id") var id: String, @IbP.ivV9BxZa("pageId") var pageId: Long,
    @IbP.ivV9BxZa("currency") var currency: String, @IbP.ivV9BxZa("name") var name: String,
    @IbP.ivV9BxZa("reward") var reward: Double, @IbP.ivV9BxZa("status") var status: String,
    @IbP.ivV9BxZa("time") var time: String, @IbP.ivV9BxZa("image") var image: String,
    @IbP.ivV9BxZa("goals") var goals: ArrayList<TransactionGoal?>
)
