/*
 * Exercises the app shell under Robolectric: the splash, the demo screen, Main's drawer and
 * toolbar, and the dialogs that depend on billing and connectivity. main() builds Main with the
 * store flag set and an internet-capable active network, then idles so its startup work has run.
 * Checks read started activities from the application shadow, consuming one intent per read, so
 * they must follow the order in which the clicks started them. BillingClient.testPurchase is
 * static and is cleared after every test.
 */
package com.privitra.colorpalette.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.work.testing.WorkManagerTestInitHelper
import app.dialog.ActivityHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.module.activities.ExitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The start, and the drawer and toolbar on Main. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pref get() = AppPref.instance.sharedPreferences

    /**
     * A test WorkManager is set up before any activity is built.
     */
    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(app)

    @After
    fun tearDown() {
        // The purchase is static, so it is cleared to keep later tests starting with none
        // reported.
        BillingClient.testPurchase = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Internet capability is added to the active network, so connectivity checks pass.
     */
    private fun online() {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Main as a user from a store, online, with its drawer entries showing. */
    private fun main(): MainActivity {
        pref.edit().putBoolean("IS_FROM_PLAY_STORE", true).apply()
        online()
        // Idling runs the work Main posted during creation before the test touches it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The latest dialog must be an AlertDialog; idling afterwards runs whatever the button posts.
     */
    private fun clickDialog(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun launcherSplashHandsOverToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version 1.0", splash.binding.appVersionText.text.toString())
        // Advancing the looper clock two seconds fires the splash's delayed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun statusChangedShowsDemoOnceThenMain() {
        pref.edit().putBoolean("isStatusChanged", true).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every started intent is drained; the sequence ends when nextStartedActivity returns
        // null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }
        assertTrue(DemoActivity::class.java.name in started.toList())
        assertTrue(main.isFinishing)

        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        demo.binding.skipText.performClick()
        val back = nextStarted()
        // Skip returns to Main with comeFromDemo, and a Main built from that intent stays open.
        assertTrue(back.hasExtra("comeFromDemo"))
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, back).setup().get().isFinishing)
    }

    @Test
    fun drawerEntriesDoTheirJobs() {
        val main = main()
        val menu = main.binding.menuLayout

        menu.llRateApp.performClick()
        // Confirming the rating dialog opens the store page for this package.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=${app.packageName}", nextStarted().dataString)

        menu.llShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().action)

        menu.llPrivacyPolicy.performClick()
        val policy = nextStarted()
        val url = policy.getStringExtra("url")!!
        val web = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, policy).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(com.common.module.R.id.wvAll)).lastLoadedUrl)

        menu.llLicense.performClick()
        assertEquals(LicenseDetailActivity::class.java.name, nextStarted().component?.className)

        menu.llCheckUpdate.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.privitra.colorpalette.R.id.tvUpdateNow)!!.performClick()
        assertEquals("market://details?id=${app.packageName}", nextStarted().dataString)

        // Back opens the exit screen, whose confirm button finishes it with RESULT_OK.
        main.onBackPressed()
        assertEquals(ExitActivity::class.java.name, nextStarted().component?.className)
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Activity.RESULT_OK, shadowOf(exit).resultCode)
    }

    @Test
    fun removeAdsOnlyOnceAPurchaseIsReported() {
        val main = main()
        main.binding.toolbarLayout.ivRemoveAds.performClick()
        // With no purchase reported, confirming changes nothing: the flag stays false and ads and
        // the buy entries remain.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertFalse(pref.getBoolean("REMOVE_ADS_KEY", false))
        assertTrue(ActivityHelper.isBannerAllowed())
        assertEquals(View.VISIBLE, main.binding.toolbarLayout.ivRemoveAds.visibility)
        assertEquals(View.VISIBLE, main.binding.menuLayout.llInApp.visibility)

        // Reporting the remove-ads product as purchased stores the flag, disallows banners and
        // hides the drawer entry.
        BillingClient.testPurchase = Purchase(listOf(BaseActivity.REMOVE_ADS_PRODUCT), Purchase.PurchaseState.PURCHASED)
        main.binding.menuLayout.llInApp.performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(pref.getBoolean("REMOVE_ADS_KEY", false))
        assertFalse(ActivityHelper.isBannerAllowed())
        assertEquals(View.GONE, main.binding.menuLayout.llInApp.visibility)
    }

    @Test
    fun pendingPurchaseShowsItsInfoDialog() {
        // A pending purchase flag makes Main show an info dialog at start, which tvBuy dismisses.
        pref.edit().putBoolean("IS_PURCHASE_PENDING", true).apply()
        main()
        ShadowDialog.getLatestDialog().findViewById<View>(com.privitra.colorpalette.R.id.tvBuy)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun offlineRemoveAdsOnlySaysSo() {
        val main = main()
        // The networks are cleared after Main has started, so only the click sees the device as
        // offline.
        shadowOf(cm).clearAllNetworks()
        main.binding.menuLayout.llInApp.performClick()
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
