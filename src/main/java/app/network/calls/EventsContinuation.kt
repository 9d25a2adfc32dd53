/*
 * Invoking fetches events for the stored userId via Network.api.getUserEvents, passing it
 * unchanged even when null.
 */
package app.network.calls

import com.melrilia.gewt.network.models.others.EventsListResponse
import response.Option

class EventsContinuation(
    private val userId: Long?
) {
    suspend operator fun invoke(): Option<EventsListResponse> {
        return Network.api.getUserEvents(userId)
    }
}
