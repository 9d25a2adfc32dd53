package com.melrilia.gewt.network.models.others

import com.melrilia.gewt.network.models.base.BaseResponse

/** One page of the user's events; next is the cursor of the following page, null on the last. */
class EventsListResponse(val data: List<EventDto>? = null, val next: Long? = null) : BaseResponse()
