/*
 * Starts a cybersport stream with the given request through output.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.cybersport.CybersportStartUsingRequest
import com.melrilia.gewt.network.models.cybersport.CybersportUserResponse

/**
 * The whole request is interpolated into the text given to output, so its toString form is what
 * appears there.
 */
suspend fun Option.Companion.cybersportStart(request: CybersportStartUsingRequest): CybersportUserResponse? =
    "cybersportStart".output("\nRequest: $request") { api.startCybersportStream(request) }
