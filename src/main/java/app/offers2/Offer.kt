package app.offers2

/**
 * Offer id is an Int, while payout is held as a string.
 */
data class Offer(
    @IbP.ivV9BxZa("id") var id: Int, @IbP.ivV9BxZa("payout") var payout: String,
    @IbP.ivV9BxZa("currency") var currency: String, @IbP.ivV9BxZa("link") var link: String,
    @IbP.ivV9BxZa("name") var name: String, @IbP.ivV9BxZa("description") var description: String,
    @IbP.ivV9BxZa("logo") var logo: String
)
