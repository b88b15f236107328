/*
 * Checks the app's notification paths under Robolectric with a test WorkManager. The work paths
 * covered are: opening MainActivity enqueues the start work, the start work schedules the
 * reminder, the reminder posts a notification, and that notification opens SplashActivity. The
 * ad-removal flag set through AppPref silences the reminder. FCMIntentService posts only for
 * messages that carry a notification payload, and never replaces the reminder. Every test reads
 * results from the shadow NotificationManager and the shadow application's started-activity queue.
 */
package com.privitra.colorpalette.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.dialog.getNotificationExtraKey
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.privitra.colorpalette.R
import com.privitra.colorpalette.activities.MainActivity
import com.privitra.colorpalette.activities.SplashActivity
import com.privitra.colorpalette.notification.push.service.FCMIntentService
import com.privitra.colorpalette.notification.workmanager.NotificationWorkManager
import com.privitra.colorpalette.notification.workmanager.NotificationWorkStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val workManager get() = WorkManager.getInstance(app)

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(app)

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * commit writes synchronously, so the flag is already stored when the worker runs right after.
     */
    private fun removeAds() =
        AppPref.getInstance().sharedPreferences.edit().putBoolean("REMOVE_ADS_KEY", true).commit()

    @Test
    fun startingMainEnqueuesTheStartWork() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // WorkManager tags each request with its worker's class name, so this counts the start
        // work that MainActivity enqueued.
        assertEquals(1, workManager.getWorkInfosByTag(NotificationWorkStart::class.java.name).get().size)
    }

    @Test
    fun startWorkSchedulesReminderThatPostsNotificationOpeningSplash() {
        workManager.enqueue(OneTimeWorkRequest.from(NotificationWorkStart::class.java))
        // The reminder is looked up as unique work named after the worker class; single fails if
        // none or several exist.
        val reminder = workManager.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        // Marks the reminder's constraints met, so the test driver runs it at once on the
        // synchronous test executor.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(reminder.id)

        val n = posted().single()
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.notification_description), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the PendingIntent makes Robolectric record the activity start, which
        // nextStartedActivity then pops.
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra(getNotificationExtraKey(), false))
    }

    @Test
    fun noReminderOnceAdsRemoved() {
        removeAds()
        val worker = TestWorkerBuilder<NotificationWorkManager>(app, SynchronousExecutor()).build()
        // The worker still reports success while posting nothing.
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())
        assertTrue(posted().isEmpty())
    }

    @Test
    fun pushMessageWithNotificationPostsOneBesideTheReminder() {
        val service = Robolectric.setupService(FCMIntentService::class.java)
        // This bundle has only a sender and no notification payload, so nothing should be posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "x") }))
        assertTrue(posted().isEmpty())
        TestWorkerBuilder<NotificationWorkManager>(app, SynchronousExecutor()).build().doWork()
        val reminder = posted().single()
        Thread.sleep(1000) // both ids are the clock's seconds; the same second would replace the reminder
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // This flag makes RemoteMessage treat the title and body keys as a notification
            // payload.
            putString("gcm.notification.e", "1")
            putString("gcm.notification.title", "Hello")
            putString("gcm.notification.body", "New palettes")
        }))
        // The reminder is excluded by identity, so the result does not depend on the order of the
        // posted list.
        val n = posted().also { assertEquals(2, it.size) }.first { it != reminder }
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New palettes", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // each notification keeps its own intent: the reminder still opens Splash with its extra
        reminder.contentIntent.send()
        // The push's start was already popped, so this is the reminder's start.
        val again = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra(getNotificationExtraKey(), false))
    }
}
