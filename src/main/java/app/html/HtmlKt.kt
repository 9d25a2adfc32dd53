/*
 * Turns plain text into a Spanned, first changing each newline to a line-break tag.
 */
package app.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.htmlToSpanned(): Spanned =
    HtmlCompat.fromHtml(
        replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY,
    )
