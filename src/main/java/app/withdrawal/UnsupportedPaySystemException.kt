package app.withdrawal

/** A pay system that the blackmarket can't serve: not discrete, or it needs a game name. */
object UnsupportedPaySystemException : Exception("Unsupported pay system")
