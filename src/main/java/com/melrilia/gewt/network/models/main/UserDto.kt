package com.melrilia.gewt.network.models.main

/** The signed-in user; balance is in hundredths of the currency. */
data class UserDto(
    val id: Long = 0,
    val userId: String? = null,
    val balanceAsString: String? = null,
    val balance: Long = 0,
    val gameName: String? = null,
    val gameUid: String? = null,
    val paySystemId: Long? = null,
    val agreementAccepted: Boolean? = null,
    val avatar: String? = null,
    val name: String? = null,
    val email: String? = null,
)
