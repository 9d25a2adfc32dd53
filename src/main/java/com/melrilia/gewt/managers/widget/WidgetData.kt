package com.melrilia.gewt.managers.widget

import android.os.Parcel
import android.os.Parcelable
import app.currency.JsonProvider

/**
 * What the home-screen widget shows: whether a user is signed in, the balance against the minimum
 * payout (progressValue of progressMax), the cashback counts and the three buttons. It travels in a
 * Parcel as its JSON.
 */
data class WidgetData(
    val isAuthorized: Boolean = false,
    val progressValue: Int = 0,
    val progressMax: Int = 0,
    val requiredCashback: Int? = null,
    val currentCashback: Int? = null,
    val chestButton: WidgetButtonData = WidgetButtonData(),
    val payoutButton: WidgetButtonData = WidgetButtonData(),
    val cashButton: WidgetButtonData = WidgetButtonData(),
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The whole object goes in as one JSON string, so a field added to the class needs no Parcel
     * code.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(JsonProvider.gson.toJson(this))

    /**
     * Android finds the creator through the static CREATOR field, which the companion's name
     * provides. It reads back the single string that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<WidgetData> {
        override fun createFromParcel(source: Parcel): WidgetData =
            JsonProvider.gson.fromJson(source.readString(), WidgetData::class.java)

        override fun newArray(size: Int) = arrayOfNulls<WidgetData>(size)
    }
}

/** One widget button: whether it asks the user to choose, whether it is lit, and its badge. */
data class WidgetButtonData(
    val needsSelection: Boolean = false,
    val isSelected: Boolean = false,
    val badgeText: String? = null,
)
