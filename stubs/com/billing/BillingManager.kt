// Stand-in for the maker's billing library (not served): there is no store here, so a purchase is
// not completed (onError) unless a test's own call to completeNextPurchase() says it goes through;
// then the entitlement is granted in the RevenueCat stand-in and onSuccess runs.
package com.billing

import android.app.Activity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases

object BillingManager {
    private var completeNext = false

    interface PurchaseListener {
        fun onSuccess()
        fun onError(errorMessage: String?)
    }

    @JvmStatic
    fun purchase(activity: Activity?, pack: Package, listener: PurchaseListener, tag: String, entitlementId: String) {
        if (activity == null || !completeNext) {
            listener.onError("Purchase not completed")
            return
        }
        completeNext = false
        Purchases.sharedInstance.grantEntitlement(entitlementId)
        listener.onSuccess()
    }

    /** A test's own call: the next purchase goes through. */
    @JvmStatic
    fun completeNextPurchase() {
        completeNext = true
    }
}
