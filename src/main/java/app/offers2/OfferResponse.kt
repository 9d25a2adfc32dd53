package app.offers2

import app.offers.PromoOffer
import app.surveys.SurveyItem

/**
 * surveys holds non-null items; offers and ads share PromoOffer and allow null entries.
 */
data class OfferResponse(
    @IbP.ivV9BxZa("surveys") val surveys: ArrayList<SurveyItem>, @IbP.ivV9BxZa("offers") val offers: ArrayList<PromoOffer?>,
    @IbP.ivV9BxZa("ads") val ads: ArrayList<PromoOffer?>
)
