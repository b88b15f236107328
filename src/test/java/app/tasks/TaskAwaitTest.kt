/*
 * Tests the await extension on Play services Tasks. A task that has already finished returns its
 * result. A failed task's exception is rethrown in the awaiting coroutine. Cancelling the task's
 * token cancels the waiting Deferred.
 */
package app.tasks

import android.os.Looper
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Robolectric: a cancellation token delivers on the main looper. */
@RunWith(RobolectricTestRunner::class)
class TaskAwaitTest {
    @Test
    fun returnsResultRethrowsFailureAndCancels() = runBlocking {
        assertEquals("done", Tasks.forResult("done").await())

        val failing = TaskCompletionSource<String>()
        // Unconfined runs the coroutine inline, so it is already suspended in await when the
        // failure is set.
        val failed = async(Dispatchers.Unconfined) { runCatching { failing.task.await() } }
        failing.setException(IllegalStateException("boom"))
        assertEquals("boom", failed.await().exceptionOrNull()!!.message)

        val token = CancellationTokenSource()
        // UNDISPATCHED makes sure await is already waiting before the token is cancelled.
        val waiting = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { TaskCompletionSource<String>(token.token).task.await() }
        token.cancel()
        // Idling runs the queued cancellation; without it, isCancelled would still be false.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waiting.isCancelled)
    }
}
