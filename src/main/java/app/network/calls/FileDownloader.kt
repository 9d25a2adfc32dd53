/*
 * Downloads the body at a URL into a file and reports success as a Boolean instead of throwing.
 * The whole response is first buffered in memory, sized by Content-Length when the server sends
 * one. It is then written to the file in a single call. Non-HTTP URLs and I/O failures give false.
 */
package app.network.calls

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope

class FileDownloader(
    private val url: String,
    private val file: File
) {
    /**
     * As an extension on CoroutineScope, this operator can only be invoked with a scope as
     * receiver.
     */
    suspend operator fun CoroutineScope.invoke(): Boolean {
        return try {
            // Only HTTP(S) connections are supported
            val conn = URL(url).openConnection() as? HttpURLConnection ?: return false
            val length = conn.contentLength
            val inputStream = DataInputStream(conn.inputStream)
            val data: ByteArray
            try {
                if (length < 0) {
                    // Length unknown (e.g. chunked transfer): read until end of stream
                    data = inputStream.readBytes()
                } else {
                    data = ByteArray(length)
                    // If the stream ends before length bytes arrive, readFully throws
                    // EOFException, an IOException, so the result is false.
                    inputStream.readFully(data)
                }
            } finally {
                inputStream.close()
            }
            val outputStream = DataOutputStream(FileOutputStream(file))
            try {
                outputStream.write(data)
                outputStream.flush()
            } finally {
                outputStream.close()
            }
            true
        } catch (e: FileNotFoundException) {
            false
        } catch (e: IOException) {
            false
        }
    }
}
