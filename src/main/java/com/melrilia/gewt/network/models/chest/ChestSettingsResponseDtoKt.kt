/*
 * Converts jackpotPayment to units by Long division, which truncates: 150 gives 1.
 */
package com.melrilia.gewt.network.models.chest

val ChestSettingsResponseDto.jackpotPaymentInUnits get() = jackpotPayment / 100
