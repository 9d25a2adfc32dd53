/*
 * Sealed base type joining rH0jJebLhVsh with the coroutine Delay interface.
 */
package app.exceptions

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import nrhuG9.rH0jJebLhVsh

@OptIn(InternalCoroutinesApi::class)
sealed class ScheduledDispatcher : rH0jJebLhVsh(), Delay
