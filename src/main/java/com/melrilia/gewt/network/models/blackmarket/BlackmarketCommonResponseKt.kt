/*
 * True only when icon, result and creation time are all non-null.
 */
package com.melrilia.gewt.network.models.blackmarket

val BlackmarketSecretCardDto.isComplete get() = iconUrl != null && result != null && createTime != null
