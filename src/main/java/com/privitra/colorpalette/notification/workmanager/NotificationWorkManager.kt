/*
 * Worker that posts a fixed notification, titled with the app name and carrying the notification
 * description string, on the channel packageName + "ANDROID", with the app's launch intent. It is
 * skipped when REMOVE_ADS_KEY is true; either way the work reports success.
 */
package com.privitra.colorpalette.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.privitra.colorpalette.R
import com.privitra.colorpalette.application.BaseApplication
import com.common.module.storage.AppPref
import app.dialog.createLaunchIntent
import app.dialog.showNotification

class NotificationWorkManager(val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    override fun doWork(): Result {
        val channelId = context.packageName + "ANDROID"
        val intent = context.createLaunchIntent()
        val title: String = context.resources.getString(R.string.app_name)
        val body: String = context.resources.getString(R.string.notification_description)
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false);
        // Each run takes a fresh id from BaseApplication.generateUniqueId; the cast throws
        // ClassCastException if the application is another class.
        if (!isRemoveAds) context.showNotification(
            channelId,
            (applicationContext as BaseApplication).generateUniqueId(),
            title,
            body,
            intent
        )
        return Result.success()
    }
}
