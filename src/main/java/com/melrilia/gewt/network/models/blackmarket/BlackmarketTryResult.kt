/*
 * Gives the two outcomes held in card and top-item result fields.
 */
package com.melrilia.gewt.network.models.blackmarket

enum class BlackmarketTryResult {
    WON,
    LOSE,
}
