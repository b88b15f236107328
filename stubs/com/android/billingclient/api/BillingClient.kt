// Stand-in for Google Play Billing (com.android.billingclient), which is not available here. With no
// Play Store, every purchase flow answers USER_CANCELED, so nothing is bought. Only a test may set
// testPurchase, which the next flow then answers with.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int)

class Purchase(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    fun launchBillingFlow(activity: Activity, productId: String): BillingResult {
        val purchase = testPurchase
        val result = BillingResult(if (purchase == null) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK)
        listener.onPurchasesUpdated(result, purchase?.let { listOf(it) })
        return result
    }

    class Builder(context: Context) {
        private var listener = PurchasesUpdatedListener { _, _ -> }
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** Set only by a test's own call. */
        @JvmStatic
        var testPurchase: Purchase? = null
    }
}
