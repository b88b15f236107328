/*
 * Two AlertDialog prompts that show as soon as they are built. Each runs its callback only from
 * the positive button, while the null negative listener just dismisses the dialog.
 */
package com.module.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.module.R

/**
 * Offers "remove ads"; onBuy starts the purchase.
 */
fun showDialogBuyAdFree(context: Context, onBuy: () -> Unit) {
    // context must be able to host an AppCompat dialog, such as an Activity.
    AlertDialog.Builder(context)
        .setTitle(R.string.removeAds)
        .setMessage(R.string.removeAdsMessage)
        .setPositiveButton(R.string.buyNow) { _, _ -> onBuy() }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * Asks for a rating; onRate opens the store.
 */
fun showRateAppDialog(context: Context, onRate: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.rateApp)
        .setMessage(R.string.rateAppMessage)
        .setPositiveButton(R.string.rateNow) { _, _ -> onRate() }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
