/*
 * Lets coroutines suspend on a Play services Task. An already finished task is resolved at once;
 * otherwise a completion listener resumes the caller with the result, the task's exception, or
 * cancellation.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Task<T>.await(): T {
    return this.awaitInternal(null)
}

private suspend fun <T> Task<T>.awaitInternal(cancellationToken: CancellationTokenSource?): T {
    // This fast path returns without suspending. A stored exception takes precedence over the
    // canceled flag.
    if (isComplete) {
        val ex = exception
        if (ex != null) {
            throw ex
        } else if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(CompletionExecutor,
            OnCompleteListener {
                task ->
                val ex = task.exception

                if (ex == null) {
                    if (task.isCanceled) {
                        // A canceled task with no exception cancels the waiting coroutine, which
                        // then throws CancellationException.
                        cont.cancel()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        cont.resume(task.result as T)
                    }
                } else {
                    cont.resumeWithException(ex)
                }
            }
        )
    }
}
