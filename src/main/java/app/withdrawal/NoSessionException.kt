package app.withdrawal

/** The account screen has no pay system to show: the session holds none. */
object NoSessionException : Exception("No pay system in the session")
