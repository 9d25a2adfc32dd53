package app.network.calls

import app.common.Option
import app.logging.AdLogger
import com.melrilia.gewt.network.models.main.MainDeviceInfoSignUpRequest
import com.melrilia.gewt.network.models.main.MainUserResponse

suspend fun Option.Companion.signUp(
    requestBody: MainDeviceInfoSignUpRequest,
    deviceId: String,
    headers: Map<String, String>
): MainUserResponse? =
    "signUp".output("\nDeviceId:$deviceId \nTemp:$requestBody") {
        AdLogger.log("start sing in", )
        api.signUpDevice(requestBody, deviceId, headers)
    }
