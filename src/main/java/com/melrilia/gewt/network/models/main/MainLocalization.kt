/*
 * Holds an optional title, optional currency strings keyed by text, and a plural string, alongside
 * three constant key names: ONE, FEW and MANY.
 */
package com.melrilia.gewt.network.models.main

const val CURRENCY_LOCALIZATION_ONE_KEY = "ONE"
const val CURRENCY_LOCALIZATION_FEW_KEY = "FEW"
const val CURRENCY_LOCALIZATION_MANY_KEY = "MANY"

data class MainLocalization(
    val title: String?,
    val currency: Map<String, String>? = null,
    val currencyPlural: String? = null
)
