/*
 * Wraps the shared RevenueCat Purchases instance in callback interfaces for loading offerings and
 * restoring purchases. getOfferings forwards the current offering's available packages, or null
 * when there is no current offering. restorePurchases reports success only when the given
 * entitlement is active afterward, and error otherwise, so callers handle a restore that finds
 * nothing the same way as a failed one.
 */
package com.zentavex.edgelightinglighting.subs

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith

object SubscriptionManager2 {
    /**
     * Returns false both when the entitlement key is absent and when it is present but inactive.
     */
    fun isEntitled(purchaserInfo: CustomerInfo, entitlementKey: String): Boolean {
        val entitlementInfo = purchaserInfo.entitlements[entitlementKey]

        return entitlementInfo?.isActive ?: false
    }

    // Define an interface for callback
    interface OfferingsListener {
        fun onOfferingsLoaded(packages: MutableList<Package>?)
        fun onOfferingsError(error: PurchasesError)

    }

    fun getOfferings(offeringsListener: OfferingsListener) {
        Purchases.sharedInstance.getOfferingsWith({ error ->
            offeringsListener.onOfferingsError(error)
        }) { offerings ->
            offeringsListener.onOfferingsLoaded(offerings.current?.availablePackages)
        }
    }

    interface SubscribeListener {
        fun onSubscribeSuccess()
        fun onSubscribeError(errorMessage: String)

    }


    fun restorePurchases(
        premiumEntitlementId: String,
        subscribeListener: SubscribeListener
    ) {
        // A restore that completes without an active entitlement is reported through
        // onSubscribeError with the generic message "Error".
        Purchases.sharedInstance.restorePurchasesWith({ error ->
            subscribeListener.onSubscribeError(error.message)
        }, { customerInfo ->
            if (isEntitled(customerInfo, premiumEntitlementId)) {
                subscribeListener.onSubscribeSuccess()
            } else {
                subscribeListener.onSubscribeError("Error")
            }
        })
    }

}
