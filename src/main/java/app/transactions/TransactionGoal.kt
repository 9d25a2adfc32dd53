/*
 * Gson model of one goal inside a Transaction, with payout and status kept as strings.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

data class TransactionGoal(
    @SerializedName("id") var id: String, @SerializedName("name") var name: String,
    @SerializedName("payout") var payout: String, @SerializedName("status") var status: String
)
