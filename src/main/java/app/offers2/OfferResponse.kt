/*
 * Gson model of an offers reply that holds surveys, offers and ads, where the offers and ads lists
 * may contain null items.
 */
package app.offers2

import app.offers.PromoOffer
import app.surveys.SurveyItem
import com.google.gson.annotations.SerializedName

data class OfferResponse(
    @SerializedName("surveys") val surveys: ArrayList<SurveyItem>, @SerializedName("offers") val offers: ArrayList<PromoOffer?>,
    @SerializedName("ads") val ads: ArrayList<PromoOffer?>
)
