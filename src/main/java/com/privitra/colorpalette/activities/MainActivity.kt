/*
 * MainActivity is the home screen. It routes taps on the toolbar, the three feature tiles and the
 * drawer menu through one onClick dispatcher to screen launches, dialogs and the purchase flow.
 * Startup runs once from onCreate through init, and init starts the consent request. Once consent
 * finishes, onComplete decides banner and menu visibility, and onResume makes the same decisions
 * again each time the screen returns. Those decisions read the same SharedPreferences flags each
 * time: REMOVE_ADS_KEY, IS_FROM_PLAY_STORE and EEA_USER. The drawer callbacks hide the banner
 * while the drawer is open and may restore it when the drawer closes.
 */
package com.privitra.colorpalette.activities

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privitra.colorpalette.R
import app.ui.binding.MainBinding
import com.privitra.colorpalette.datalayers.serverad.OnAdLoaded
import com.privitra.colorpalette.notification.workmanager.NotificationWorkStart
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.common.module.utils.SCREEN_HEIGHT
import com.module.activities.ExitActivity
import com.module.utils.showDialogBuyAdFree
import eightbitlab.com.blurview.RenderScriptBlur
import interfaces.ActivityPresenter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.ActivityHelper
import app.dialog.AppConstants
import app.dialog.hasInternetConnection
import app.dialog.openPlayStore
import app.dialog.shareText
import app.dialog.PermissionHelper
import app.dialog.minutesUntilNextWindow
import app.dialog.showCheckUpdateDialog
import app.dialog.showInfoDialog
import app.dialog.showSimpleDialog

/**
 * The activity is its own click listener, drawer listener, ad-load callback and presenter, so
 * every callback below runs on this same instance and shares its binding.
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), ActivityPresenter,
    View.OnClickListener, OnAdLoaded, DrawerLayout.DrawerListener {
    /**
     * It holds only POST_NOTIFICATIONS, which requestNotificationPermission checks and requests on
     * Android 13 and above only.
     */
    private var permissions: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * The launcher is registered as a field initializer because AndroidX requires result launchers
     * to be registered before the activity reaches STARTED; registering it inside onBackPressed
     * would throw.
     */
    private val exitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                BaseActivity.adShowing = false
            }
        }

    /**
     * Only whether the "comeFromDemo" extra is present matters, not its value. When it is true,
     * adLoad never forwards to DemoActivity.
     */
    private var isFromDemo = false

    private fun openLicenseDetail() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        launchScreen(Intent(this, LicenseDetailActivity::class.java))
    }

    /**
     * Connectivity is not checked here; openPrivacyPolicyIfOnline does that before calling this
     * method.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("url", "http://privacy.example:8081/consent/policy/ExampleStudio")
        startActivity(intent)
    }

    /**
     * Each view registered here needs a matching branch in onClick's when expression; a view
     * without one is silently ignored when tapped.
     */
    private fun setUpClickListeners() {
        binding.toolbarLayout.ivRate.setOnClickListener(this)
        binding.toolbarLayout.backButton.setOnClickListener(this)
        binding.toolbarLayout.ivRemoveAds.setOnClickListener(this)
        binding.colorSelectionAnimation.setOnClickListener(this)
        binding.colorPaletteLayout.setOnClickListener(this)
        binding.colorHistoryLayout.setOnClickListener(this)
        binding.menuLayout.llInApp.setOnClickListener(this)
        binding.menuLayout.llRateApp.setOnClickListener(this)
        binding.menuLayout.llConsent.setOnClickListener(this)
        binding.menuLayout.llShare.setOnClickListener(this)
        binding.menuLayout.llPrivacyPolicy.setOnClickListener(this)
        binding.menuLayout.llLicense.setOnClickListener(this)
        binding.menuLayout.llCheckUpdate.setOnClickListener(this)
        binding.menuLayout.llClose.setOnClickListener(this)
    }

    /**
     * Both the toolbar icon and the drawer's in-app item lead here. The drawer closes first.
     * Offline, a simple dialog replaces the purchase dialog, so the purchase starts only when
     * there is a connection and the user confirms.
     */
    private fun onRemoveAdsClicked() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (hasInternetConnection()) {
            showDialogBuyAdFree(this@MainActivity) {
                startAdFreePurchase()
            }
        } else {
            showSimpleDialog()
        }
    }

    private fun showRateAppDialog() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        com.module.utils.showRateAppDialog(this@MainActivity) {
            openPlayStore()
        }
    }

    private fun openPrivacyPolicyIfOnline() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (hasInternetConnection()) {
            openPrivacyPolicy()
        } else {
            showSimpleDialog()
        }
    }

    private fun requestAdsConsent() {
        requestConsent(this@MainActivity)
    }

    /**
     * Below Android 13 (TIRAMISU) notifications need no runtime grant, so nothing is asked. From
     * 13 on, the request is made only while the permission is not yet held.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this@MainActivity, permissions)) {
                PermissionHelper.requestPermissions(this@MainActivity, permissions, 1234)
            }
        }
    }

    /**
     * The flag defaults to false when the key is absent. This check runs at startup and again at
     * the end of onComplete.
     */
    private fun checkPurchasePending() {
        val isPurchasePending: Boolean =
            AppPref.instance.sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            showInfoDialog()
        }
    }

    /**
     * Once ads have been removed, consent is no longer requested; the menu item hides itself
     * instead. Offline, it shows the simple dialog and does nothing else.
     */
    private fun onConsentClicked() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (hasInternetConnection()) {
            val isRemoveAdsPurchased: Boolean =
                AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isRemoveAdsPurchased) {
                requestAdsConsent()
            } else {
                hideView(binding.menuLayout.llConsent)
            }
        } else {
            showSimpleDialog()
        }
    }

    /**
     * This uses a plain enqueue with no unique name, so every call adds a separate one-time
     * request. Its delay in minutes comes from minutesUntilNextWindow.
     */
    private fun scheduleNotificationWork() {
        val delayMinutes = minutesUntilNextWindow()
        val workRequest = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }


    /**
     * isFromDemo is read first so that it is set before any adLoad callback. setSupportActionBar
     * runs before setUpToolbar adjusts the toolbar views, and initAds starts the consent flow that
     * later reaches onComplete.
     */
    private fun init() {
        isFromDemo = intent.hasExtra("comeFromDemo")
        setUpDrawer()
        launchClearTempFolder()
        setUpClickListeners()
        setSupportActionBar(binding.toolbarLayout.tbMain)
        setUpToolbar()
        setUpBlurView()
        scheduleNotificationWork()
        initAds()
        checkPurchasePending()
        requestNotificationPermission()
        loadColorNameMapFromJson()
    }

    /**
     * The blur is set up only below Android 9 (P) and uses a 16f radius over the content root. On
     * newer versions the view keeps whatever visibility its layout gives it.
     */
    private fun setUpBlurView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val rootView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            binding.blurView.setupWith(rootView, RenderScriptBlur(this@MainActivity))
                .setBlurRadius(16f)
                .setBlurEnabled(true)
            binding.blurView.visibility = View.VISIBLE
        }
    }

    private fun initAds() {
        requestAdsConsent()
    }

    /**
     * If listFiles returns null, the ?. skips deletion. File.delete removes a directory only when
     * it is empty, so the folder itself goes only if every child was deleted first.
     */
    private fun launchClearTempFolder() {
        CoroutineScope(Dispatchers.IO).launch {
            val tempFolder = File(AppConstants.tempFolderPath())
            if (tempFolder.exists() && tempFolder.isDirectory) {
                tempFolder.listFiles()?.forEach { it.delete() }
                tempFolder.delete()
            }
        }
    }

    /**
     * Heights are zero before layout, so the measurement waits for a global layout pass. The
     * listener removes itself on its first call, so each call of this method loads one banner. For
     * example, with SCREEN_HEIGHT 2000, a toolbar of 150, a main layout of 1200 and padding of 50,
     * remaining is 600. If rectangleBannerHeight were 250, loadBannerAd is chosen; otherwise
     * loadBanner is.
     */
    private fun setUpBannerAd() {
        binding.drawerLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.drawerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Space left below the toolbar and main content decides which banner size fits
                val remaining: Int = SCREEN_HEIGHT - (binding.toolbarLayout.tbMain.height +
                        binding.mainLayout.height + resources.getDimensionPixelSize(
                    R.dimen.largePadding
                ))
                if (remaining > resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)) {
                    ActivityHelper.loadBannerAd(
                        this@MainActivity,
                        binding.adsLayout.bannerAdView
                    )
                } else {
                    ActivityHelper.loadBanner(
                        this@MainActivity,
                        binding.adsLayout.bannerAdView
                    )
                }
            }
        })
    }

    /**
     * The back button's icon is swapped to a menu icon, and onClick then treats it as the drawer
     * opener.
     */
    private fun setUpToolbar() {
        binding.toolbarLayout.ivRemoveAds.visibility = View.VISIBLE
        binding.toolbarLayout.backButton.setImageResource(R.drawable.ic_menu)
        binding.toolbarLayout.ivRate.visibility = View.VISIBLE
    }


    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Registering this activity as drawer listener is what makes the onDrawer callbacks below
     * fire.
     */
    private fun setUpDrawer() {
        binding.drawerLayout.useCustomBehavior(GravityCompat.END)
        binding.drawerLayout.setViewScale(GravityCompat.START, .75f)
        binding.drawerLayout.setViewElevation(GravityCompat.START, 0f)
        binding.drawerLayout.setRadius(GravityCompat.START, 40f)
        binding.drawerLayout.addDrawerListener(this)
    }

    private fun loadColorNameMapFromJson() {
        CoroutineScope(Dispatchers.IO).launch {
            app.dialog.loadColorMap(this@MainActivity)
        }
    }

    private fun openDrawer() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * All three feature tiles ignore taps while the start drawer is open, so a tap that lands
     * through the drawer does not open a screen.
     */
    private fun openColorHistory() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            launchScreen(Intent(this, ColorHistoryActivity::class.java))
        }
    }

    private fun openColorPalette() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            launchScreen(Intent(this, ColorPaletteActivity::class.java))
        }
    }

    private fun openColorSelectOption() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            launchScreen(Intent(this, ColorSelectOptionActivity::class.java))
        }
    }

    override fun getPresenter(): ActivityPresenter? {
        return this
    }

    /**
     * The isLoaded argument is ignored. When this screen was not opened from the demo and
     * isStatusChanged is true, DemoActivity starts and this activity finishes.
     */
    override fun adLoad(isLoaded: Boolean) {
        if (!isFromDemo) {
            val isOpenDemo = AppPref.instance.sharedPreferences.getBoolean("isStatusChanged", false)
            if (isOpenDemo) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Back first closes an open drawer. Otherwise ExitActivity opens for a result, and a result
     * code equal to RESULT_OK marks ads as not loaded.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val intent = Intent(this, ExitActivity::class.java)
            exitLauncher.launch(intent)
        }
    }

    /**
     * Branches compare the tapped view against the binding's views. A null view, or a view with no
     * branch, matches nothing and does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.toolbarLayout.ivRemoveAds, binding.menuLayout.llInApp -> onRemoveAdsClicked()
            binding.toolbarLayout.ivRate, binding.menuLayout.llRateApp -> showRateAppDialog()
            binding.toolbarLayout.backButton -> openDrawer()
            binding.colorSelectionAnimation -> openColorSelectOption()
            binding.colorPaletteLayout -> openColorPalette()
            binding.colorHistoryLayout -> openColorHistory()
            binding.menuLayout.llConsent -> onConsentClicked()
            binding.menuLayout.llShare -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val shareMessage = getString(R.string.share_app_message)
                shareText(shareMessage)
            }

            binding.menuLayout.llPrivacyPolicy -> openPrivacyPolicyIfOnline()
            binding.menuLayout.llLicense -> openLicenseDetail()
            binding.menuLayout.llCheckUpdate -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                showCheckUpdateDialog()
            }

            binding.menuLayout.llClose -> binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * After consent finishes, the banner is loaded only when allowed and hidden otherwise. A
     * completed purchase hides the remove-ads icon, the in-app item and both consent views.
     */
    override fun onComplete() {
        if (ActivityHelper.isBannerAllowed()) {
            setUpBannerAd()
        } else {
            binding.adsLayout.bannerAdView.visibility = View.GONE
        }
        val isPurchased: Boolean =
            AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isPurchased) {
            binding.toolbarLayout.ivRemoveAds.visibility = View.GONE
            hideView(binding.menuLayout.llInApp)
            hideView(binding.menuLayout.llConsent)
            hideView(binding.menuLayout.viewConsent)
        }
        checkPurchasePending()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    /**
     * The banner returns only when all three hold: banners are allowed, nothing is purchased and
     * IS_FROM_PLAY_STORE is true. In any other case it stays hidden from onDrawerOpened.
     */
    override fun onDrawerClosed(drawerView: View) {
        if (ActivityHelper.isBannerAllowed()) {
            val isPurchased =
                AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isPurchased) {
                val isFromPlayStore =
                    AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
                if (isFromPlayStore) {
                    binding.adsLayout.bannerAdView.visibility = View.VISIBLE
                }
            }
        }

        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * The top padding equals the status bar height. With the status bar transparent and the layout
     * fullscreen, this keeps the drawer content below the status bar.
     */
    override fun onDrawerOpened(drawerView: View) {
        binding.adsLayout.bannerAdView.visibility = View.GONE

        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT

        binding.drawerLayout.setPadding(0, getStatusBarHeight(this), 0, 0)
    }


    /**
     * The progress value runs from 0 (closed) to 1 (fully open), so the overlay fades with it;
     * half open gives alpha 0.5.
     */
    override fun onDrawerSlide(drawerView: View, progress: Float) {
        binding.transparentBlackView.alpha = progress
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * The three checks are independent and can each hide the same views. The remove-ads entries
     * stay visible only when nothing is purchased and IS_FROM_PLAY_STORE is true, and consent also
     * needs EEA_USER. Each resume calls setUpBannerAd again, adding a new one-shot layout
     * listener.
     */
    override fun onResume() {
        val isEEA =
            AppPref.instance.sharedPreferences.getBoolean("EEA_USER", false)
        if (!isEEA) {
            hideView(binding.menuLayout.llConsent)
            hideView(binding.menuLayout.viewConsent)
        }
        if (ActivityHelper.isBannerAllowed()) {
            setUpBannerAd()
        } else {
            binding.adsLayout.bannerAdView.visibility = View.GONE
        }
        val isPurchased: Boolean =
            AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (isPurchased) {
            binding.toolbarLayout.ivRemoveAds.visibility = View.GONE
            hideView(binding.menuLayout.llInApp)
            hideView(binding.menuLayout.llConsent)
            hideView(binding.menuLayout.viewConsent)
        }
        val isFromPlayStore =
            AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) {
            binding.toolbarLayout.ivRemoveAds.visibility = View.GONE
            hideView(binding.menuLayout.llInApp)
            hideView(binding.menuLayout.llConsent)
            hideView(binding.menuLayout.viewConsent)
        }
        super.onResume()
    }
}
