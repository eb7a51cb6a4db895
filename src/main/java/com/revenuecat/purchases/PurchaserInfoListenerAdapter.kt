package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

/**
 * Wraps each CustomerInfo in a PurchaserInfo so a listener of the older type gets updates.
 */
internal class PurchaserInfoListenerAdapter(
    private val listener: UpdatedPurchaserInfoListener
) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        listener.onReceived(PurchaserInfo(customerInfo))
    }
}
