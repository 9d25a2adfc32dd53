/*
 * Gathers Android helpers for the clipboard, URLs, orientation, the keyboard, display metrics,
 * bitmap fitting and network state. The Fragment variants delegate to the host activity, so they
 * throw when the fragment is not attached. Helpers that take no Context use toolsAppContext.
 */
package app.util2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.logging.AdLogger
import app.tools.toolsAppContext
import app.ui.helpers.makeToast
import com.melrilia.gewt.R
import java.util.Locale

/**
 * The clip gets an empty label, and the toast shows messageId, which defaults to
 * R.string.app_copied.
 */
fun Context.copyToClipboard(text: String?, showToast: Boolean = true, messageId: Int = R.string.app_copied) {
    val clipboard =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
    if (showToast) makeToast(messageId)
}

fun Context.openUrl(url: String?) {
    // Any exception, such as no activity that can handle the URI, is swallowed and nothing is
    // shown.
    try {
        val openIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        this.startActivity(openIntent)
    } catch (ignored: Exception) { }
}

/**
 * Returns false when resources or configuration is null, so isLandscape and isPortrait can both be
 * false.
 */
fun Activity.isLandscape(): Boolean =
    this.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Activity.isPortrait(): Boolean =
    this.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Forces activity non-null, so this throws before the fragment is attached.
 */
fun Fragment.isFragmentLandscape(): Boolean =
    this.activity!!.isLandscape()

fun Fragment.isFragmentPortrait(): Boolean =
    this.activity!!.isPortrait()

fun getDeviceLanguage(): String = Locale.getDefault().language

fun getRealMetrics(windowManager: WindowManager): DisplayMetrics {
    val realMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(realMetrics)
    return realMetrics
}

fun Activity.hideKeyboard() {
    val inputMethodManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Fragment.hideKeyboard() {
    requireActivity().hideKeyboard()
}

// Scales to the given width keeping the aspect ratio, then crops to the given size;
// falls back to the original bitmap if cropping fails.
fun BitmapDrawable.scaleBitmap(screenWidth: Int, screenHeight: Int): Bitmap {
    // The height keeps the aspect ratio: a 1000x2000 bitmap scaled to width 500 gets height 1000.
    // The double product is truncated.
    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, (bitmap.height.toDouble() * screenWidth / bitmap.width).toInt(), true)

    AdLogger.d("scale bitmap: (%s, %s) -> (%s, %s). Display: (%s, %s)",
        bitmap.width, bitmap.height, scaledBitmap.width, scaledBitmap.height, screenWidth, screenHeight)

    val croppedBitmap: Bitmap
    try {
        // This throws when screenHeight exceeds the scaled height, for example 1200 against 1000.
        croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, screenWidth, screenHeight)
    } catch (e: Exception) {
        return bitmap
    }

    return croppedBitmap
}

fun Class<*>.createIntent(): Intent = Intent(toolsAppContext, this)

/**
 * Returns false when the service is unavailable or there is no active network. Otherwise it
 * returns whether that network reports connected.
 */
fun Context.isNetworkConnected(): Boolean {
    val connMgr: ConnectivityManager = this.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as? ConnectivityManager ?: return false
    return connMgr.activeNetworkInfo?.isConnected ?: return false
}

/** The screen's header bar shows in portrait, where there is room for it. */
fun Fragment.isHeaderVisible(): Boolean = !isFragmentLandscape()

/** A payout's gift code, copied for the user to paste. */
fun copyCode(context: Context, code: String) = context.copyToClipboard(code)
