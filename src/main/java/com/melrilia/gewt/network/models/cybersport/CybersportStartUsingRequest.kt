/*
 * Request body for starting cybersport use; channel defaults to null.
 */
package com.melrilia.gewt.network.models.cybersport

data class CybersportStartUsingRequest(val channel: String? = null)
