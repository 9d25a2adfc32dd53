/*
 * A wrapper with no parameters whose invoke fetches cybersport streamers from
 * Network.api.getCybersportStreamers and returns its Option.
 */
package app.network.calls

import com.melrilia.gewt.network.models.cybersport.CybersportStreamersResponse
import response.Option

class CybersportStreamsContinuation {

    suspend operator fun invoke(): Option<CybersportStreamersResponse> {
        return Network.api.getCybersportStreamers()
    }
}
