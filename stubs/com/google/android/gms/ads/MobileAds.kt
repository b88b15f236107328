// Stand-in for Google Mobile Ads (play-services-ads), which is not available here. There is no ad
// network: a banner view stays empty, and interstitial and app-open loads answer "no fill".
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

class AdRequest

class AdSize private constructor() {
    companion object {
        @JvmField val BANNER = AdSize()
        @JvmField val MEDIUM_RECTANGLE = AdSize()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}
}

class InterstitialAd private constructor() {
    fun show(activity: Activity) {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, onLoaded: (InterstitialAd?) -> Unit) =
            onLoaded(null)
    }
}

class AppOpenAd private constructor() {
    fun show(activity: Activity) {}

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, onLoaded: (AppOpenAd?) -> Unit) =
            onLoaded(null)
    }
}
