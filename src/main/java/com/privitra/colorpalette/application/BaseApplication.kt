/*
 * Sets up process-wide services when the app starts: it stores itself in the static instance
 * field, initializes Firebase, the preference store and the base window sizes, then observes the
 * process lifecycle. When the app as a whole goes to the background (ON_STOP), the app-open ad
 * state in BaseActivity is set to true unless the user is premium.
 */
package com.privitra.colorpalette.application

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.privitra.colorpalette.activities.BaseActivity
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import app.dialog.AppConstants
import com.google.firebase.FirebaseApp
import java.util.Date
import java.util.Random

class BaseApplication : Application(), LifecycleEventObserver {
    companion object {
        lateinit var instance: BaseApplication

        var isAppInForeground = true
            private set
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            if (!AppConstants.isPremium()) {
                BaseActivity.setAppOpenAdState(true)
            }
        }
    }


    /**
     * Returns epoch seconds modulo Int.MAX_VALUE, so two calls in the same second give the same
     * value; the fallback returns 10 to 9008.
     */
    fun generateUniqueId(): Int {
        return try {
            // seconds since epoch, kept within int range
            val time = Date().time / 1000
            (time % Int.MAX_VALUE).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
            val random = Random()
            random.nextInt(8999) + 10
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this@BaseApplication)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

}
