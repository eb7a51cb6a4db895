// Stand-in for the maker's billing library (not served): the purchase check asks the RevenueCat
// stand-in, which answers unpaid unless a test has granted the entitlement.
package com.billing

import com.revenuecat.purchases.Purchases

object BillingHelper {
    @JvmStatic
    fun checkPurchase(entitlementId: String, onResult: (Boolean) -> Unit) {
        Purchases.sharedInstance.getCustomerInfo(object :
            com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: com.revenuecat.purchases.CustomerInfo) {
                onResult(customerInfo.entitlements[entitlementId]?.isActive == true)
            }

            override fun onError(purchasesError: com.revenuecat.purchases.PurchasesError) {
                onResult(false)
            }
        })
    }
}
