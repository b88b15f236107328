/*
 * Worker that schedules NotificationWorkManager to run every 12 hours while a network connection
 * is available, then reports success.
 */
package com.privitra.colorpalette.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class NotificationWorkStart(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    override fun doWork(): Result {
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The tag equals the unique work name, so the request can be found by either.
        val workRequest = PeriodicWorkRequest.Builder(NotificationWorkManager::class.java, 12L, TimeUnit.HOURS)
            .addTag(NotificationWorkManager::class.java.name)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(applicationContext)
        // With KEEP, an existing schedule under this name is left as it is, so running this worker
        // again neither duplicates nor restarts the 12-hour cycle.
        workManager.enqueueUniquePeriodicWork(NotificationWorkManager::class.java.name, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        return Result.success()
    }
}
