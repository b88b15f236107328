package com.module.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.module.R

/**
 * Asks whether to leave the app. Leaving answers RESULT_OK and sends the app to the background;
 * staying just closes this screen.
 */
class ExitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(R.string.exitMessage)
            .setPositiveButton(R.string.exitApp) { _, _ ->
                setResult(RESULT_OK)
                moveTaskToBack(true)
                finish()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
