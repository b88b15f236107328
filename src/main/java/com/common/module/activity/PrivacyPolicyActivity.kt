package com.common.module.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.hasInternetConnection
import app.dialog.showSimpleDialog
import com.common.module.R
import com.common.module.databinding.CommanActivityWebviewAllBinding

/**
 * Shows the web page given in the "url" extra; offline, a dialog says a connection is needed.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvToolbarTitle.text = getString(R.string.privacyPolicy)
        if (hasInternetConnection()) {
            binding.wvAll.loadUrl(intent.getStringExtra("url").orEmpty())
        } else {
            showSimpleDialog()
        }
    }
}
