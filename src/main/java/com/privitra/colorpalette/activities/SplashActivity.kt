package com.privitra.colorpalette.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dialog.isInstalledFromStore
import app.ui.binding.SplashBinding
import com.common.module.storage.AppPref
import com.privitra.colorpalette.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher: shows the app name and version, records whether the app came from a store, then
 * hands over to MainActivity.
 */
class SplashActivity : BaseActivity<SplashBinding>(SplashBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.splashNameText.text = getString(R.string.app_name)
        binding.appVersionText.text =
            getString(R.string.app_version, packageManager.getPackageInfo(packageName, 0).versionName)
        // AppPref must already be initialized here; apply writes in the background.
        AppPref.instance.sharedPreferences.edit()
            .putBoolean("IS_FROM_PLAY_STORE", isInstalledFromStore()).apply()
        // The delay runs in lifecycleScope, so if this activity is destroyed within 1.5 s the
        // coroutine is cancelled and MainActivity never starts.
        lifecycleScope.launch {
            delay(SPLASH_DELAY_MS)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // Finishing means Back from MainActivity does not return here.
            finish()
        }
    }

    companion object {
        const val SPLASH_DELAY_MS = 1500L
    }
}
