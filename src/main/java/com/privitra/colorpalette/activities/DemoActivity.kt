package com.privitra.colorpalette.activities

import android.content.Intent
import android.os.Bundle
import app.ui.binding.DemoBinding

/**
 * Shown once by MainActivity in its place; every way out goes back to MainActivity, marked with
 * comeFromDemo so that it does not open this screen again.
 */
class DemoActivity : BaseActivity<DemoBinding>(DemoBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.navigateText.setOnClickListener { openMain() }
        binding.skipText.setOnClickListener { openMain() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        openMain()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java).putExtra("comeFromDemo", true))
        finish()
    }
}
