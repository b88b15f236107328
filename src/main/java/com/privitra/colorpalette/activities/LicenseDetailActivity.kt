/*
 * Builds its screen in code rather than from a layout: one TextView holding the licence text,
 * padded by largePadding on every side, inside a ScrollView so long text can scroll.
 */
package com.privitra.colorpalette.activities

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.privitra.colorpalette.R

/**
 * The licences of the libraries the app is built with.
 */
class LicenseDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = resources.getDimensionPixelSize(R.dimen.largePadding)
        val text = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            setText(R.string.licenseDetails)
        }
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
