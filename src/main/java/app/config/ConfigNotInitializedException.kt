/*
 * Single exception object thrown when reading config that has not arrived yet.
 */
package app.config

object ConfigNotInitializedException : Exception("Gld app was not configured - make sure you request field that already initialized")
