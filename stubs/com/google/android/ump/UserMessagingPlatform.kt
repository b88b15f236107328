// Stand-in for Google's User Messaging Platform consent SDK (UMP), which is not available here.
// There is no consent form: the update completes at once, no privacy options are required and
// ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, onDismissed: (FormError?) -> Unit) =
        onDismissed(null)
}

object ConsentInformation {
    val isPrivacyOptionsRequired: Boolean get() = false

    fun requestConsentInfoUpdate(activity: Activity, onUpdated: () -> Unit, onFailed: (FormError) -> Unit) =
        onUpdated()

    fun canRequestAds(): Boolean = true
}

class FormError
