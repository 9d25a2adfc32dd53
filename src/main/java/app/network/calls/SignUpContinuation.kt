/*
 * Registers the device with the API, passing the request body, a referrer and extra headers
 * through output.
 */
package app.network.calls

import app.common.Option
import app.logging.AdLogger
import com.melrilia.gewt.network.models.main.MainDeviceInfoSignUpRequest
import com.melrilia.gewt.network.models.main.MainUserResponse

suspend fun Option.Companion.signUp(
    requestBody: MainDeviceInfoSignUpRequest,
    referrer: String,
    headers: Map<String, String>
): MainUserResponse? =
    "signUp".output("\nReferrer:$referrer \nTemp:$requestBody") {
        // AdLogger.log runs before signUpDevice, so it is reached even when the request then
        // fails.
        AdLogger.log("start sing in", )
        api.signUpDevice(requestBody, referrer, headers)
    }
