package com.melrilia.gewt.network.models.withdrawal

import android.os.Parcel
import android.os.Parcelable
import app.currency.JsonProvider

/**
 * A pay system the user can withdraw to. Localizations are keyed by message key
 * ("message.withdrawal_hint" ...). It travels in a Parcel as its JSON.
 */
data class PaySystemDto(
    val id: Long = 0,
    val title: String = "",
    val secretCardMode: String? = null,
    val minPaymentSumInCurrency: Double? = null,
    val isDiscrete: Boolean = false,
    val isGameNameRequired: Boolean = false,
    val isSecretCardEnabled: Boolean? = null,
    val meta: PaySystemMetaDto? = null,
    val localizations: Map<String, String> = emptyMap(),
    val tipId: Int? = null,
    val extraTipId: Int? = null,
    val withdrawalAvailable: Boolean? = null,
) : Parcelable {

    /** tipLayout is "composed" or "xml". */
    data class PaySystemMetaDto(
        val youtubeTipVideo: String? = null,
        val tipLink: String? = null,
        val tipLayout: String? = null,
    )

    override fun describeContents() = 0

    /**
     * The whole object goes in as one JSON string, so the nested meta and localizations need no
     * Parcel code.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(JsonProvider.gson.toJson(this))

    /**
     * Android finds the creator through the static CREATOR field. It reads back the single string
     * that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<PaySystemDto> {
        override fun createFromParcel(source: Parcel): PaySystemDto =
            JsonProvider.gson.fromJson(source.readString(), PaySystemDto::class.java)

        override fun newArray(size: Int) = arrayOfNulls<PaySystemDto>(size)
    }
}
