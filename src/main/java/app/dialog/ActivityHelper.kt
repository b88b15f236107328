package app.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AppOpenAd
import com.google.android.gms.ads.InterstitialAd
import com.privitra.colorpalette.activities.BaseActivity

/**
 * When the app may show ads, and the calls that load and show them. No ad shows once "remove ads"
 * is bought; banners also need the app to come from a store.
 */
object ActivityHelper {
    private const val BANNER_ID = "banner"
    private const val INTERSTITIAL_ID = "interstitial"
    private const val APP_OPEN_ID = "app_open"

    private var interstitial: InterstitialAd? = null

    fun isBannerAllowed(): Boolean {
        val pref = AppPref.getInstance().sharedPreferences
        return !pref.getBoolean("REMOVE_ADS_KEY", false) && pref.getBoolean("IS_FROM_PLAY_STORE", false)
    }

    /** A large (rectangle) banner, for screens with room for one. */
    fun loadBannerAd(activity: Activity, container: ViewGroup) = showBanner(activity, container, AdSize.MEDIUM_RECTANGLE)

    fun loadBanner(activity: Activity, container: ViewGroup) = showBanner(activity, container, AdSize.BANNER)

    private fun showBanner(activity: Activity, container: ViewGroup, size: AdSize) {
        if (!isBannerAllowed()) {
            container.visibility = View.GONE
            return
        }
        val adView = AdView(activity)
        adView.adUnitId = BANNER_ID
        adView.adSize = size
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest())
    }

    /**
     * Preloads the interstitial shown when the user leaves a screen; onLoaded tells whether one is
     * ready.
     */
    fun loadInterstitial(activity: Activity, onLoaded: (Boolean) -> Unit = {}) {
        if (AppConstants.isPremium()) {
            onLoaded(false)
            return
        }
        InterstitialAd.load(activity, INTERSTITIAL_ID, AdRequest()) { ad ->
            interstitial = ad
            onLoaded(ad != null)
        }
    }

    /** Shows the preloaded interstitial, if there is one; each is shown once. */
    fun showInterstitial(activity: Activity) {
        val ad = interstitial ?: return
        interstitial = null
        BaseActivity.adShowing = true
        ad.show(activity)
    }

    /** The ad shown when the app comes back from the background; onDone runs either way. */
    fun showAppOpenAd(activity: Activity, onDone: () -> Unit) {
        if (AppConstants.isPremium()) {
            onDone()
            return
        }
        AppOpenAd.load(activity, APP_OPEN_ID, AdRequest()) { ad ->
            if (ad != null) {
                BaseActivity.adShowing = true
                ad.show(activity)
            }
            onDone()
        }
    }
}
