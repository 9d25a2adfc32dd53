/*
 * Gson model of the transactions reply, holding click and earnings totals, a completed offer count
 * and a transactions list that may include nulls.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("ptcClicks") var ptcClicks: Int, @SerializedName("ptcEarnings") var ptcEarnings: Double,
    @SerializedName("completedOffers") var completedOffers: Int, @SerializedName("transactions") var transactions: ArrayList<Transaction?>
)
