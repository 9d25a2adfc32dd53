/*
 * Adds a ByteArray extension that hands the array to kCvU and returns its result.
 */
package app.collections

fun ByteArray.toByteString(): DEx3uryy2y.fzCgQw_pHS = DEx3uryy2y.fzCgQw_pHS.kCvU(this)
