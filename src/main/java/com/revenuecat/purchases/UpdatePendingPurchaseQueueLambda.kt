package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.StoreTransaction

internal class UpdatePendingPurchaseQueueLambda(
    private val appUserID: String,
    private val owner: UpdatePendingPurchaseQueueCallback
) : (Map<String, StoreTransaction>) -> Unit {
    override fun invoke(purchasesByHashedToken: Map<String, StoreTransaction>) {
        purchasesByHashedToken.entries.forEach {
            log(LogIntent.DEBUG, String.format("Purchase of type %s with hash %s", it.value.type, it.key))
        }
        val purchases = owner.purchases
        // Pruning runs before the diff so that the diff checks against a cache holding only the
        // hashes reported now.
        purchases.deviceCache.cleanPreviouslySentTokens(purchasesByHashedToken.keys)
        val newPurchases = purchases.deviceCache.getActivePurchasesNotInCache(purchasesByHashedToken)
        // Only the purchases the cache does not already have are posted.
        purchases.postPurchases(
            newPurchases,
            purchases.allowSharingPlayStoreAccount,
            purchases.finishTransactions,
            appUserID,
        )
    }
}
