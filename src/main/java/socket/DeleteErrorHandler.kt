/*
 * Coroutine exception handler that logs any exception reaching it, together with the throwable, as
 * a failed socket-driven delete of a model object.
 */
package socket

import app.logging.GlobalLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        GlobalLogger.error("Failed to delete model object, via socket", exception)
    }
}
