/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package com.melrilia.gewt.network.models.base

interface LocalizedDto {
}
