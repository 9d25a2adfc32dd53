package app.currency

import com.google.gson.Gson

/** The app's one JSON converter. */
object JsonProvider {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    val gson = Gson()
}
