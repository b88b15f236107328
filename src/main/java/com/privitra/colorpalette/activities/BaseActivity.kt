package com.privitra.colorpalette.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialog.ActivityHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.common.module.storage.AppPref
import com.google.android.ump.UserMessagingPlatform
import com.privitra.colorpalette.datalayers.serverad.OnAdLoaded
import interfaces.ActivityPresenter

/**
 * Every screen: inflates its binding in onCreate and runs the shared ads, consent and purchase
 * flows, telling the screen's presenter when they complete.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB

    open fun getPresenter(): ActivityPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Back from the background, the app-open ad runs first, and the screen then reloads its ads.
     */
    override fun onResume() {
        super.onResume()
        adShowing = false
        if (appOpenAdDue) {
            appOpenAdDue = false
            ActivityHelper.showAppOpenAd(this) { getPresenter()?.onComplete() }
        }
    }

    /**
     * Shares, pickers and the settings screen are outside screens: leaving for one of them is not
     * a trip to the background that earns an app-open ad.
     */
    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (intent.component?.packageName != packageName) adShowing = true
        super.startActivityForResult(intent, requestCode, options)
    }

    fun launchScreen(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Gathers ad consent, records whether privacy options apply (EEA_USER), then tells the
     * presenter and, on a screen that waits for it, reports whether an ad loaded.
     */
    fun requestConsent(activity: Activity) {
        val consent = UserMessagingPlatform.getConsentInformation(activity)
        consent.requestConsentInfoUpdate(activity, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onConsentDone() }
        }, { onConsentDone() })
    }

    private fun onConsentDone() {
        val consent = UserMessagingPlatform.getConsentInformation(this)
        AppPref.instance.sharedPreferences.edit()
            .putBoolean("EEA_USER", consent.isPrivacyOptionsRequired).apply()
        getPresenter()?.onComplete()
        val onAdLoaded = this as? OnAdLoaded
        if (consent.canRequestAds()) {
            ActivityHelper.loadInterstitial(this) { onAdLoaded?.adLoad(it) }
        } else {
            onAdLoaded?.adLoad(false)
        }
    }

    /**
     * Buys "remove ads". Only a purchase the store reports is recorded: bought sets
     * REMOVE_ADS_KEY, pending sets IS_PURCHASE_PENDING; anything else changes nothing.
     */
    fun startAdFreePurchase() {
        BillingClient.newBuilder(this).setListener { result, purchases ->
            val purchase = purchases?.firstOrNull { REMOVE_ADS_PRODUCT in it.products }
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
                AppPref.instance.sharedPreferences.edit()
                    .putBoolean("REMOVE_ADS_KEY", purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                    .putBoolean("IS_PURCHASE_PENDING", purchase.purchaseState == Purchase.PurchaseState.PENDING)
                    .apply()
                getPresenter()?.onComplete()
            }
        }.build().launchBillingFlow(this, REMOVE_ADS_PRODUCT)
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun showToast(message: String, isLong: Boolean = false, gravity: Int = Gravity.BOTTOM) {
        val toast = Toast.makeText(this, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

    companion object {
        const val REMOVE_ADS_PRODUCT = "remove_ads"

        /** An ad or an outside screen is in front. */
        var adShowing = false

        private var appOpenAdDue = false

        /** Marks an app-open ad as due when the app comes back, unless an ad or outside screen is in front. */
        fun setAppOpenAdState(due: Boolean) {
            appOpenAdDue = due && !adShowing
        }
    }
}
