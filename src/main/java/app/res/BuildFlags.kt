package app.res

/** The build's feature flags. */
object BuildFlags {
    /**
     * Compile-time constants, inlined where read; all three are off.
     */
    const val flagOne = false
    const val flagTwo = false
    const val flagThree = false
}
