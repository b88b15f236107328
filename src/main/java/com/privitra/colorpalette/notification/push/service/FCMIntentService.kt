/*
 * Handles incoming Firebase Cloud Messaging pushes by posting a local notification.
 * onMessageReceived first stores a channel id and a per-message notification id in fields, then
 * calls sendOtherNotification, which reads both, so that order is needed. A notification appears
 * only when the message has a notification payload with both a title and a body and the
 * REMOVE_ADS_KEY preference is false.
 */
package com.privitra.colorpalette.notification.push.service

import android.content.Intent
import com.privitra.colorpalette.activities.SplashActivity
import com.privitra.colorpalette.application.BaseApplication
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import java.util.Random
import app.dialog.showNotification

class FCMIntentService: FirebaseMessagingService() {

    private var notificationId: Int = 0
    private var channelId: String? = null

    private fun sendOtherNotification(data: RemoteMessage) {
        if (data.notification == null) return
        val title = data.notification?.title
        val body = data.notification?.body
        // Any failure reading the foreground flag counts as foreground, so the tap intent still
        // opens SplashActivity.
        val isAppInForeground = try {
            BaseApplication.isAppInForeground
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
            true
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
        var newIntent: Intent? = null
        if (isAppInForeground) {
            newIntent = Intent(applicationContext, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // When the app is in the background, the notification gets an empty Intent rather than
        // none.
        if (newIntent == null) {
            newIntent = Intent()
        }
        val isRemoveAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false);
        if (!isRemoveAds) {
            channelId?.let {
                if (title != null && body != null)
                    showNotification(
                        it, notificationId, title,
                        body, newIntent
                    )
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = packageName + "PUSH"
        try {
            val time = Date().time
            // Seconds since the epoch, wrapped into Int range: 5,000,000,000,000 ms gives
            // 5,000,000,000 s, and mod 2,147,483,647 that gives 705,032,706. Messages arriving in
            // the same second get the same id.
            notificationId = (time / 1000L % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback ids fall between 10 and 9008.
            notificationId = Random().nextInt(8999) + 10
        }

        sendOtherNotification(message)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

}
