/*
 * Title and message of an informational notice; either may be null.
 */
package com.melrilia.gewt.network.models.main

data class InfoMessageDto(val title: String? = null, val message: String? = null)
