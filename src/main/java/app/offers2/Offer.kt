/*
 * Gson model of one offer, with each property bound to its JSON key through SerializedName.
 */
package app.offers2

import com.google.gson.annotations.SerializedName

/**
 * The payout is held as a String, so numeric use needs parsing.
 */
data class Offer(
    @SerializedName("id") var id: Int, @SerializedName("payout") var payout: String,
    @SerializedName("currency") var currency: String, @SerializedName("link") var link: String,
    @SerializedName("name") var name: String, @SerializedName("description") var description: String,
    @SerializedName("logo") var logo: String
)
