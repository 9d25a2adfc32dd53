/*
 * Holds one shared day.month.year hours:minutes format in the device's default locale.
 */
package app.currency

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The app's date formats. */
object AppFormats {
    val dateTimeFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
}
