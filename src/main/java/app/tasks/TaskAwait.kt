/*
 * Suspends a coroutine until a Play services Task finishes. It returns the task's result, throws
 * its exception, or cancels the coroutine when the task was cancelled; a task that is already
 * complete is handled without suspending.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * No token source is passed here, so cancelling the awaiting coroutine leaves the task itself
 * running.
 */
suspend fun <T> Task<T>.await() = awaitWithCancellation(null)

private suspend fun <T> Task<T>.awaitWithCancellation(cancellationTokenSource: CancellationTokenSource?) : T {
    if (isComplete) {
        val e = exception
        return if (e == null) {
            if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) {
            val e = exception
            if (e == null) {
                @Suppress("UNCHECKED_CAST")
                if (isCanceled) cont.cancel() else cont.resume(result as T)
            } else {
                cont.resumeWithException(e)
            }
        }

        // Only when a token source is given does cancelling the coroutine also cancel the task.
        if (cancellationTokenSource != null)
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
    }
}

/** Runs the completion listener on the thread that completes the task. */
private object DirectExecutor : java.util.concurrent.Executor {
    override fun execute(r: Runnable) = r.run()
}
