package app.util2

import app.functions.Function0

/**
 * Adapts a Function0 into Kotlin's lazy using LazyThreadSafetyMode.NONE, which takes no lock.
 */
fun <T> lazy(initializer: Function0<T>): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE) { initializer() }
