/*
 * Coroutine exception handler that logs any exception reaching it, together with the throwable, as
 * a failure handling a socket stat message.
 */
package socket

import app.logging.GlobalLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StatErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        GlobalLogger.error("Failed to handle stat object, via socket", exception)
    }
}
