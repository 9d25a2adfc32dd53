/*
 * Gson model of one transaction with its reward, status, time, image and list of goals.
 */
package app.transactions

import com.google.gson.annotations.SerializedName

/**
 * The reward is a Double while goal payouts are Strings, and the goals list may hold null entries.
 */
data class Transaction(
    @SerializedName("id") var id: String, @SerializedName("pageId") var pageId: Long,
    @SerializedName("currency") var currency: String, @SerializedName("name") var name: String,
    @SerializedName("reward") var reward: Double, @SerializedName("status") var status: String,
    @SerializedName("time") var time: String, @SerializedName("image") var image: String,
    @SerializedName("goals") var goals: ArrayList<TransactionGoal?>
)
