/*
 * Holds one optional offerwall video id, which is null when absent.
 */
package com.melrilia.gewt.network.models.base

data class OfferwallsTipConfigDto(
    var offerwallVideoId: String? = null
)
