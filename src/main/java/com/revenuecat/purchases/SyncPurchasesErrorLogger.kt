package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

/**
 * Stateless error callback that only logs each sync failure at error level.
 */
internal object SyncPurchasesErrorLogger : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        log(LogIntent.RC_ERROR, String.format("Error syncing purchases %s", error))
    }
}
