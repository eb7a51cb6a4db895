// Stand-in for the RevenueCat billing SDK (a store host's client): the store's small catalogue of
// plain packages, and a customer with no entitlement. Nothing is bought here unless a test calls
// grantEntitlement; restores and purchase checks then answer from that customer, whose management
// URL is the store's subscriptions page while an entitlement is active.
package com.revenuecat.purchases

import android.content.Context
import android.net.Uri
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    private val active = mutableSetOf<String>()

    val offerings = Offerings(
        Offering(
            "default",
            mutableListOf(
                Package("\$rc_weekly", PackageType.WEEKLY, StoreProduct("weekly", "$2.99", 2_990_000L)),
                Package("\$rc_monthly", PackageType.MONTHLY, StoreProduct("monthly", "$6.99", 6_990_000L)),
                Package("\$rc_annual", PackageType.ANNUAL, StoreProduct("annual", "$29.99", 29_990_000L))
            )
        )
    )

    val customerInfo: CustomerInfo
        get() = CustomerInfo(
            EntitlementInfos(active.associateWith { EntitlementInfo(it, true) }),
            if (active.isEmpty()) null else Uri.parse("https://play.google.com/store/account/subscriptions")
        )

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo)
    }

    /** A test's own call: the store reports the entitlement as bought. */
    fun grantEntitlement(entitlementId: String) {
        active += entitlementId
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context.applicationContext, apiKey)
    }
}

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: MutableList<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class StoreProduct(val id: String, val price: String, val priceAmountMicros: Long)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class CustomerInfo(val entitlements: EntitlementInfos, val managementURL: Uri?)

class PurchasesError(val message: String)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(offerings)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo)
}
