/*
 * A logging tree that prints every message to logcat and appends the ERROR-priority ones, with a
 * timestamp, to logs.txt under the app's files directory. Creating an instance sets the shared
 * directory, so logPath stays empty until a tree exists. logFileUri exposes the file through the
 * FileProvider authority for sharing.
 */
package app.util2

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.logging.AdLogger
import app.tools.toolsAppContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class FileLogTree : AdLogger.Tree() {
    companion object LogFiles {
        private var logDirectory = ""

        val logPath get() = logDirectory
        val logFileUri: Uri?
            get() {
                val folder = File(logPath)
                val file = File(folder, "logs.txt")
                // Null when no error has been written yet or the file can't be read, so
                // FileProvider is only asked about an existing file.
                val ok = file.exists() && file.canRead()
                if (!ok) return null

                return FileProvider.getUriForFile(
                    toolsAppContext,
                    "com.melrilia.gewt.fileprovider",
                    file
                )
            }
    }

    init {
        logDirectory = "${toolsAppContext.filesDir}${File.separator}logs"
    }

    @SuppressLint("SimpleDateFormat")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, message)

        if (priority == Log.ERROR) {
            try {
                val folder = File(logDirectory)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = File(folder, "logs.txt")
                // Returns false without error when the file already exists, so earlier entries
                // stay.
                file.createNewFile()

                if (file.exists()) {
                    // Day-month-year and 24-hour time, joined by "||". Each entry is "/E: ", the
                    // stamp, the message and a blank line.
                    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy||HH:mm")
                    val dateString = simpleDateFormat.format(Date(System.currentTimeMillis()))

                    // Opened in append mode so earlier entries are kept; closed even if write
                    // throws.
                    val fileOutputStream = FileOutputStream(file, true)
                    val writeString = "/E: $dateString $message\n\n"
                    try {
                        fileOutputStream.write((writeString).toByteArray())
                    } finally {
                        fileOutputStream.close()
                    }
                }
            } catch (e: IOException) {
                // An IOException is reported to logcat only, so the caller's log call still
                // returns normally.
                Log.println(Log.ERROR, "FileLogTree", "Error while logging into file: $e")
            }
        }
    }
}
