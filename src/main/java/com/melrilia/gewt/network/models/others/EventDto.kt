package com.melrilia.gewt.network.models.others

/** A user event; payment is in hundredths of the currency. */
data class EventDto(
    val message: String? = null,
    val createTime: Long = 0,
    val count: Int = 0,
    val payment: Long = 0,
    val kind: KindType? = null,
)
