package app.exceptions

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed in a coroutine context, it forwards uncaught coroutine exceptions to the platform
 * pre-handler on API 26 and 27 and does nothing elsewhere.
 */
class LegacyUncaughtHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    // Looks up Thread.getUncaughtExceptionPreHandler once and caches the result.
    private fun findUncaughtExceptionPreHandler(): Method? =
        if (_preHandler !== this) {
            // A null here means the lookup already ran and found nothing usable, so reflection is
            // not retried.
            _preHandler as Method?
        } else runCatching {
            // Any failure, or a method that is not public static, yields null, which is cached
            // like a hit.
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        }.getOrNull().also {
            _preHandler = it
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only on API 26 and 27 is the exception passed to the platform pre-handler.
        if (Build.VERSION.SDK_INT in 26..27) {
            // Invoked with a null receiver because the method must be static; a result that is not
            // an UncaughtExceptionHandler is ignored.
            val preHandler = findUncaughtExceptionPreHandler()?.invoke(null)
            (preHandler as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception,
            )
        }
    }
}
