/*
 * Fetches the app configuration from api.getAppConfig, run inside output under the label
 * getAppSettings.
 */
package app.network.calls

import app.common.Option
import com.melrilia.gewt.network.models.main.AppConfigResponse

suspend fun Option.Companion.getAppSettings(): AppConfigResponse? = "getAppSettings".output {
    api.getAppConfig()
}
