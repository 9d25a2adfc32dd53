/*
 * Describes one offer with nullable fields, and directLink defaults to false when a caller omits
 * it.
 */
package com.melrilia.gewt.network.models.main

data class OfferDto(
    var id: Int?,
    var title: String?,
    var description: String?,
    var disclaimer: String?,
    var url: String?,
    var iconUrl: String?,
    var paymentText: String?,
    var directLink: Boolean? = false,
    var trackingId: Int?
)
