/*
 * Holds one package with its display title and computes how much cheaper it is than buying the
 * weekly package for the same number of days. The weekly micros price is turned into a day price,
 * multiplied by a fixed day count for the package type, and compared with the package's own micros
 * price. Equality and hashing use only the title and package, not the discount.
 */
package com.zentavex.edgelightinglighting.subs

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

class SubscriptionModel(
    val title: String,
    val mPackage: Package,
) {
    fun updateDiscount(
        weeklyPrice: Long,
    ) {
        // Scale the baseline weekly price to this package's length in days
        val dayPrice = weeklyPrice / 7
        val days = when (mPackage.packageType) {
            PackageType.ANNUAL -> 365
            PackageType.SIX_MONTH -> 183
            PackageType.THREE_MONTH -> 91
            PackageType.TWO_MONTH -> 61
            PackageType.MONTHLY -> 30
            PackageType.WEEKLY -> 7
            else -> 0
        }
        val originalPrice = dayPrice * days
        val discountPrice = mPackage.product.priceAmountMicros
        // With an annual price of 29,990,000 micros against 427,142 × 365 = 155,906,830, the
        // percent is 12,591,683,000 / 155,906,830 = 80.
        if (originalPrice > 0 && discountPrice < originalPrice) {
            val percent =
                (((originalPrice - discountPrice) * 100) / originalPrice).toInt()
            // Savings of 5 percent or less leave discountPercent at 0.
            if (percent > 5) {
                discountPercent = percent
            }
        }

    }

    /**
     * Stays 0 unless updateDiscount finds a saving above 5 percent; a later call with a smaller
     * saving does not lower it.
     */
    var discountPercent: Int = 0
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionModel) return false

        if (title != other.title) return false
        if (mPackage != other.mPackage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + mPackage.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionModel(title=$title, mPackage=$mPackage)"
    }


}
