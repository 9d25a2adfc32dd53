/*
 * Formats counts and amounts with the matching ONE, FEW or MANY form of the game currency word,
 * taken from a map that an app-config response fills and that is copied into Settings2. One of the
 * two config functions must run before any currency getter, because currencyMap and gameName are
 * lateinit and the getters use !! on map keys; isCurrencyConfigured tests for that. Around this
 * sit small helpers: exception-catching wrappers, a network-reachability gate, error-body
 * handling, a support email carrying device details, WebView setup, and Markdown rendering through
 * Markwon. A shared Markwon with white text and colorPrimary2 links serves toMarkdown and
 * setMarkdownText, while setStyledText builds a new one on every call.
 */
package app.currency

import app.settings.AppState
import app.settings.Settings2
import org.commonmark.node.Paragraph
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import app.config.AppConfigHolder
import app.network.NetworkReachability
import app.ui.helpers.makeToast
import app.util2.AnalyticsUtils
import app.util2.FileLogTree
import app.util2.ResourceUtils
import app.support.EventLogger
import com.melrilia.gewt.MelriliaApplication
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.base.AppConfigBaseResponse
import com.melrilia.gewt.network.models.base.BaseResponse
import com.melrilia.gewt.network.models.main.AppConfigResponse
import app.dialogs.DialogHelper
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.MarkwonSpansFactory
import app.logging.AdLogger
import app.network.Option
import app.network.data
import app.network.error
import android.text.NoCopySpan
import kotlin.math.ceil
import kotlin.math.floor

/**
 * A non-blank resource string wins. When it is blank, the plural form (or MANY if currencyPlural
 * is null) is used only when the flag is passed and the feminine setting is on; every other blank
 * case gives MANY. Both fallbacks read currencyMap, so config must be applied first.
 */
fun getCurrencyName(showPluralIfOneNotFound: Boolean = false): String {
    val name = ResourceUtils.getString(R.string.app_currency_name)
    return if (name.isBlank()) {
        if (showPluralIfOneNotFound && AppConfigHolder.AppSettings.IS_CURRENCY_NAME_FEMININE) {
            getCurrencyPluralOrDefault()
        } else {
            getCurrencyMany()
        }
    } else {
        name
    }
}

fun getCurrencyHint(): String = ResourceUtils.getString(R.string.app_currency_hint)

/**
 * Reading a lateinit property before it is assigned throws, so this returns false before any
 * config is applied, and also when the map is empty or the title is blank.
 */
fun isCurrencyConfigured(): Boolean {
    return try {
        currencyMap.isNotEmpty() && gameName.isNotBlank()
    } catch (_: UninitializedPropertyAccessException) {
        false
    }
}

fun getGameTitle(): String = gameName

fun getSupportEmail(): String = "support@helpdesk.example"

fun getAppName(): String {
    return ResourceUtils.getString(R.string.app)
}

/**
 * Any exception in building or sending is logged and reported by a toast, and nothing is rethrown.
 * A null message is printed as "null" by the string template, and the log file URI is passed on as
 * an attachment.
 */
fun sendSupportEmail(context: Context, userId: String, message: String?, email: String?) {
    try {
        val appName = getAppName()
        // The currency form for 100, not the package name.
        val currencyForm = formatCountDefault()
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        val psLabel = AppState.psLabel.get()
        val androidVersion = Build.VERSION.SDK_INT

        val subject = ResourceUtils.getString(R.string.app_support_email_subject) +
                " [gewt | $currencyForm] app name - $appName, user id - $userId, android version - $androidVersion, android id - $androidId"

        val msg = "Build version: 1.0.75" +
                "\n<br>\nCurrent server: $psLabel" +
                "\n<br>\nMESSAGE: $message"

        EventLogger.sendEmail(
            context,
            email,
            subject,
            msg,
            FileLogTree.logFileUri,
        )

        AnalyticsUtils.logEvent("send_support_email")
    } catch (e: Exception) {
        AnalyticsUtils.logError("Send Support Email Error", e)
        makeToast(R.string.app_support_message_fail)
    }
}

// Shows a network error and returns null when the network check fails.
fun <T> requireFeatureOrNull(call: T): T? {
    // The argument is evaluated by the caller whatever the result is; only its return is gated.
    // Pass a lambda, as runIfFeatureEnabled does, to defer work.
    return if (NetworkReachability.isReachable()) {
        call
    } else {
        makeToast(R.string.app_network_error)
        null
    }
}

/**
 * Only Exception subclasses are caught, so Errors still propagate. The dialog is given the
 * application instance rather than an activity.
 */
fun safeCall(func: () -> Unit) {
    try {
        func()
    } catch (e: Exception) {
        AdLogger.logError(e, "Error when safe call!")
        DialogHelper.showErrorDialog(MelriliaApplication.instance, "Internal error!")
    }
}

/**
 * A null from the call itself can't be told apart from a caught failure.
 */
fun <T> safeCallResult(call: () -> T): T? {
    return try {
        call()
    } catch (e: Exception) {
        AdLogger.logError(e, "Error when safe call!")
        null
    }
}

/**
 * Passes the lambda itself, so it is invoked only when the network is reachable; otherwise the
 * toast is shown and the result is null.
 */
fun runIfFeatureEnabled(call: () -> Unit) = requireFeatureOrNull(call)?.let { it() }

fun String.toMarkdown(): Spanned = markwon.toMarkdown(this)

fun TextView.setMarkdownText(text: String) {
    markwon.setMarkdown(this, text)
}

// Returns null when the body can't be parsed.
fun parseBaseResponse(json: String?): BaseResponse? {
    var response: BaseResponse? = null
    // Any parse failure is swallowed, leaving response null.
    try {
        response = JsonProvider.gson.fromJson(json, BaseResponse::class.java)
    } catch (_: Exception) {
    }
    return response
}

// Returns true when the response had no body; the error is then shown to the user.
fun <T : BaseResponse> handleResponseError(
    e: Option<T>?,
    context: Context,
    tryAgainFunc: () -> Unit,
): Boolean {
    // A null Option counts as an error too. If the error body parses and carries an exception
    // message, that message is shown in a long toast. A missing or unparseable body, or no
    // message, opens a retry dialog that calls tryAgainFunc.
    if (e?.data == null) {
        val errorBody = e?.error?.body?.let { parseBaseResponse(it) }

        val message = errorBody?.exception?.message
        if (message != null) {
            app.ui.helpers.makeToast(message, Toast.LENGTH_LONG)
        } else {
            DialogHelper.showRetryDialog(context, tryAgainFunc)
        }
        return true
    }
    return false
}

/**
 * Null makes getCurrencyPluralOrDefault fall back to MANY.
 */
var currencyPlural: String? = null

/**
 * Must hold the ONE, FEW and MANY keys; each getter throws when its key is absent.
 */
lateinit var currencyMap: Map<String, String>

lateinit var gameName: String

/**
 * Each field is replaced only when the response carries it, so earlier values survive a partial
 * response. The Settings2 writes read both lateinit fields, so the first response applied must
 * include the currency map and the game title.
 */
fun applyBaseAppConfig(appConfig: AppConfigBaseResponse) {
    appConfig.localization?.currency?.let { currencyMap = it }
    appConfig.localization?.currencyPlural?.let { currencyPlural = it }
    appConfig.gameTitle?.let { gameName = it }

    Settings2.currencyOne.set(getCurrencyOne())
    Settings2.currencyFew.set(getCurrencyFew())
    Settings2.currencyMany.set(getCurrencyMany())
    Settings2.gameName.set(gameName)
    Settings2.currencyPlural.set(currencyPlural)
}

/**
 * Same steps as applyBaseAppConfig, for the full config response type.
 */
fun applyAppConfig(appConfig: AppConfigResponse) {
    appConfig.localization?.currency?.let { currencyMap = it }
    appConfig.localization?.currencyPlural?.let { currencyPlural = it }
    appConfig.gameTitle?.let { gameName = it }

    Settings2.currencyOne.set(getCurrencyOne())
    Settings2.currencyFew.set(getCurrencyFew())
    Settings2.currencyMany.set(getCurrencyMany())
    Settings2.gameName.set(gameName)
    Settings2.currencyPlural.set(currencyPlural)
}

/**
 * Keeps the text after the first space; for example "gold coins" becomes "coins", and a form with
 * no space is returned whole.
 */
fun getCurrencyWord(): String {
    val plural = getCurrencyPluralOrDefault()
    val spaceIndex = plural.indexOf(' ')
    return if (spaceIndex == -1) plural else plural.substring(spaceIndex + 1)
}

/**
 * With withCurrency false the number is dropped and only the truncated word is returned. For
 * example, 3 gives "3 " followed by the FEW form after its first space.
 */
fun formatNumberWithCurrency(amount: Int, withCurrency: Boolean = true): String {
    return if (withCurrency) {
        val pluralForm = pluralizeInt(amount, truncateAfterSpace = true)
        String.format("%d %s", amount, pluralForm)
    } else {
        pluralizeInt(amount, truncateAfterSpace = true)
    }
}

/**
 * With keepCurrencyWord true, 2.5 gives "2.50" plus MANY. With it false, 2.5 gives "2.5" plus FEW,
 * because the form is chosen from the truncated Int 2. String.format uses the default locale, so
 * the decimal separator may be a comma.
 */
fun formatAmount(
    amount: Double,
    withCurrency: Boolean = true,
    keepCurrencyWord: Boolean = true,
): String {
    return if (withCurrency) {
        if (keepCurrencyWord) String.format("%.2f %s", amount, pluralizeDouble(amount, truncateAfterSpace = false))
        else String.format("%s %s", amount, pluralizeInt(amount.toInt(), truncateAfterSpace = false))
    } else {
        pluralizeDouble(amount, truncateAfterSpace = false)
    }
}

fun formatDecimalCurrency(amount: Double): String {
    // Whole values take the Int rule, so 21.0 prints "21" with ONE, whereas pluralizeDouble would
    // give MANY. 2.5 prints "2.5" with MANY.
    return if (floor(amount) == amount) {
        val intAmount = amount.toInt()
        String.format("%d %s", intAmount, pluralizeInt(intAmount, truncateAfterSpace = false))
    } else {
        String.format("%.1f %s", amount, pluralizeDouble(amount, truncateAfterSpace = false))
    }
}

fun formatCount(amount: Int, withCurrency: Boolean = true): String {
    return if (withCurrency) String.format(
        "%d %s",
        amount,
        pluralizeInt(amount, truncateAfterSpace = false)
    )
    else pluralizeInt(amount, truncateAfterSpace = false)
}

/**
 * 100 gives 0 for both the %100 and %10 checks, so this returns the full MANY word with no number.
 */
fun formatCountDefault(): String {
    return formatCount(100, withCurrency = false)
}

/**
 * Same MANY word for 100, but with the text up to its first space removed.
 */
fun formatDefaultAmount(): String {
    return formatNumberWithCurrency(100, withCurrency = false)
}

fun getCurrencyPluralOrDefault(): String {
    return currencyPlural ?: getCurrencyMany()
}

fun getCurrencyDefault(): String {
    return getCurrencyMany()
}

/**
 * Throws NullPointerException when the key is missing.
 */
fun getCurrencyMany(): String {
    return currencyMap["MANY"]!!
}

fun getCurrencyFew(): String {
    return currencyMap["FEW"]!!
}

fun getCurrencyOne(): String {
    return currencyMap["ONE"]!!
}

// Picks the ONE/FEW/MANY form for a count; optionally drops everything up to the first space.
private fun pluralizeInt(amount: Int, truncateAfterSpace: Boolean = false): String {
    // Examples: 21 gives ONE, 23 gives FEW, 111 gives MANY and 0 gives MANY. Kotlin's % keeps the
    // sign, so -1 % 10 is -1 and every negative amount falls through to MANY.
    val baseForm = when {
        // Any amount ending in 11 to 14 (11, 112, 214) takes MANY before the last-digit rule.
        amount % 100 in 11..14 -> getCurrencyMany()
        amount % 10 == 1 -> getCurrencyOne()
        amount % 10 in 2..4 -> getCurrencyFew()
        else -> getCurrencyMany()
    }
    // Only the first space matters: "a b c" becomes "b c".
    return if (truncateAfterSpace && ' ' in baseForm) {
        val spaceIndex = baseForm.indexOf(' ')
        baseForm.substring(spaceIndex + 1)
    } else {
        baseForm
    }
}

// Amounts that are not whole numbers always get the MANY form.
private fun pluralizeDouble(amount: Double, truncateAfterSpace: Boolean = false): String {
    // Only exact 1.0 gives ONE and only 2.0 to 4.0 give FEW, so 21.0 or 22.0 get MANY here, unlike
    // in pluralizeInt.
    val baseForm = when {
        // A fractional amount such as 1.5 goes to MANY; whole ones reach the checks below.
        ceil(amount) != floor(amount) -> getCurrencyMany()
        amount == 1.0 -> getCurrencyOne()
        amount in 2.0..4.0 -> getCurrencyFew()
        else -> getCurrencyMany()
    }
    return if (truncateAfterSpace && ' ' in baseForm) {
        val spaceIndex = baseForm.indexOf(' ')
        baseForm.substring(spaceIndex + 1)
    } else {
        baseForm
    }
}

/**
 * Built once, when this file's top-level state is first initialised, and shared by toMarkdown and
 * setMarkdownText. A null background means no background plugin is added.
 */
private val markwon = createMarkwon(
    foregroundColor = ResourceUtils.getColor(R.color.white),
    backgroundColor = null,
    linkColor = ResourceUtils.getColor(R.color.colorPrimary2),
)

/**
 * Listeners and the client are applied only when given, but webView itself must be non-null
 * because its settings are read with !!. CookieManager is a process-wide singleton, so refusing
 * cookies here affects every WebView in the app. JavaScript and DOM storage are on; the database
 * and the cache are off.
 */
fun setupWebView(
    webView: WebView?,
    webViewClient: WebViewClient? = null,
    onTouchListener: View.OnTouchListener? = null,
) {
    webView?.clearFormData()
    webView?.webChromeClient = WebChromeClient()
    webViewClient?.let { webView?.webViewClient = it }
    webView?.setInitialScale(100)
    webView?.isVerticalScrollBarEnabled = false
    webView?.isHorizontalScrollBarEnabled = false
    onTouchListener?.let { webView?.setOnTouchListener(it) }
    val webSettings = webView!!.settings
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(false)
    webSettings.setSaveFormData(false)
    webSettings.setSavePassword(false)
    webSettings.javaScriptEnabled = true
    webSettings.domStorageEnabled = true
    webSettings.databaseEnabled = false
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
}

/**
 * Builds a new Markwon on every call; a null colour skips its plugin, so the theme default
 * applies.
 */
fun TextView.setStyledText(
    text: String,
    foregroundColor: Int? = ResourceUtils.getColor(R.color.colorText),
    backgroundColor: Int? = null,
    linkColor: Int? = ResourceUtils.getColor(R.color.colorText),
) {
    createMarkwon(foregroundColor, backgroundColor, linkColor).setMarkdown(this, text)
}

private fun createMarkwon(
    foregroundColor: Int?,
    backgroundColor: Int?,
    linkColor: Int?,
): Markwon {
    var markwonBuilder = Markwon.builder(MelriliaApplication.instance)

    // usePlugin returns the builder, which is stored back; when the colour is null the elvis keeps
    // the previous builder.
    markwonBuilder = linkColor?.let {
        markwonBuilder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.linkColor(linkColor)
            }
        })
    } ?: markwonBuilder

    markwonBuilder = backgroundColor?.let {
        markwonBuilder.usePlugin(object : AbstractMarkwonPlugin() {
            fun createSpans(
                spanColor: Int,
                configuration: MarkwonConfiguration,
                props: RenderProps,
            ): Array<Any?> = arrayOf(BackgroundColorSpan(spanColor), NoCopySpan.Concrete())

            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                // Both colour plugins register a factory for Paragraph; the foreground one,
                // added later, appends its spans to these.
                builder.setFactory(Paragraph::class.java, { props, state ->
                    createSpans(
                        backgroundColor,
                        props,
                        state
                    )
                })
            }
        })
    } ?: markwonBuilder

    markwonBuilder = foregroundColor?.let {
        markwonBuilder.usePlugin(object : AbstractMarkwonPlugin() {
            fun createSpans(
                spanColor: Int,
                configuration: MarkwonConfiguration,
                props: RenderProps,
            ): Array<Any?> = arrayOf(ForegroundColorSpan(spanColor), NoCopySpan.Concrete())

            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.appendFactory(
                    Paragraph::class.java,
                    { props, state -> createSpans(foregroundColor, props, state) }
                )
            }
        })
    } ?: markwonBuilder

    // Plugins are registered in the order link, background, foreground, which the append in the
    // foreground factory relies on.
    return markwonBuilder.build()
}
