package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

/**
 * Logs only the error message, tagged as a store-side error.
 */
internal object PendingPurchaseErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        log(LogIntent.GOOGLE_ERROR, error.message)
    }
}
