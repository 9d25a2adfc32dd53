package com.melrilia.gewt.network.models.tips

import com.google.gson.annotations.SerializedName

/** One row of a pay system's tip; type is title, subtitle, separator, bullet, image or text. */
data class TipItemDto(val type: String? = null, @SerializedName("value") val _value: String? = null) {
    /**
     * Each check is an exact, case-sensitive match. Any other type, null included, matches none of
     * them.
     */
    val isTitle get() = type == "title"
    val isSubtitle get() = type == "subtitle"
    val isSeparator get() = type == "separator"
    val isBullet get() = type == "bullet"
    val isImage get() = type == "image"
}
