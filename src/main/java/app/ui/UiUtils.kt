/*
 * Android UI helpers written as extension functions: load a URL into an ImageView with Picasso,
 * show the Google Play services error dialog, and build the help sheet of tip items. On a failure,
 * each helper logs it through AdLogger and carries on by running the caller's continuation.
 */
@file:JvmName("UiUtils")

package app.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity
import android.widget.ImageView
import app.currency.isCurrencyConfigured
import app.tips.TipButtonItem
import app.tips.TipHeaderItem
import app.tips.TipItemStyle
import app.tips.TipSeparatorItem
import app.tips.TipTextItem
import app.ui.helpers.makeToast
import app.util2.getColor
import app.util2.getString
import app.util2.getStringArray
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.Picasso
import app.tips.show
import app.util2.AnalyticsUtils
import com.melrilia.gewt.R
import app.logging.AdLogger
import com.squareup.picasso.Callback

/**
 * Runs doNext half a second after a successful load, and at once on a load error or if starting
 * the load throws.
 */
fun ImageView.loadImage(url: String, doNext: () -> Unit) {
    try {
        Picasso.get().load(url).transform(ImageTransform()).into(this, object : Callback {
            override fun onSuccess() {
                Handler().postDelayed(doNext, 500)
            }

            override fun onError(e: Exception) {
                AdLogger.logError(e, "error while loading image with Picasso")
                doNext.invoke()
            }
        })
    } catch (e: Exception) {
        AdLogger.logError(e, "error while loading image with Picasso")
        doNext.invoke()
    }
}

@Suppress("DEPRECATION")
fun Activity.showGoogleErrorDialog(errorCode: Int, requestCode: Int, onCancel: DialogInterface.OnCancelListener) {
    try {
        // If getErrorDialog returns null, nothing is shown and onCancel is not called.
        GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, requestCode, onCancel)?.show()
    } catch (e: Exception) {
        AdLogger.logMessage("Unable to show google error dialog $e")
        onCancel.onCancel(null)
    }
}

fun Context.showHelpDialog() {
    val labelDay = R.string.tips_values_0.getString()
    val labelNight = R.string.tips_values_1.getString()
    val tipsLabels = R.array.tip_labels.getStringArray()
    val tipsValues = R.array.tip_values.getStringArray()
    val itemStyle = TipItemStyle(
        textColor = R.color.sec_text.getColor(),
        headerTextColor = R.color.black.getColor()
    )
    // Items go in order: a header, a separator, then a text item and a separator for each tip,
    // then the apply button.
    val items = mutableListOf<Any>().apply {
        add(
            TipHeaderItem(
                text = R.string.tips_header.getString(),
                icon = null,
                position = Gravity.START,
                style = itemStyle,
                enabled = true
            )
        )
        add(TipSeparatorItem(itemStyle, 22, 22))
        // Reads tipsValues at each label index, so the two arrays are paired by position.
        for (index in tipsLabels.indices) {
            // Pairs the day label with the tip label and the night label with the tip value,
            // wrapping each heading in double asterisks.
            val text = String.format(
                "**%s**\n%s\n\n**%s**\n%s",
                labelDay, tipsLabels[index], labelNight, tipsValues[index]
            )
            add(
                TipTextItem(
                    text = text,
                    itemStyle = itemStyle
                )
            )
            add(TipSeparatorItem(itemStyle, 16, 16))
        }
        add(TipButtonItem(
            R.string.tips_warning_apply.getString()
        ) {
            // The button only logs an analytics event when currency is configured; otherwise it
            // shows an error toast.
            if (isCurrencyConfigured()) {
                AnalyticsUtils.logEvent("help_apply")
            } else {
                makeToast(R.string.ldt_error_missing_configuration)
            }
        })
    }
    show(items, R.color.background.getColor())
}
