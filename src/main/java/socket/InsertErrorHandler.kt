/*
 * Coroutine exception handler that logs any exception reaching it, together with the throwable, as
 * a failed socket-driven insert of a model object.
 */
package socket

import app.logging.GlobalLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InsertErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        GlobalLogger.error("Failed to insert model object, via socket", exception)
    }
}
