/*
 * Logs a Firebase ad_impression event with revenue in USD, reached through the ImpressionTracker
 * companion.
 */
package com.github.lanvotor.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class Analytics {
    companion object ImpressionTracker {
        fun trackImpression(adValue: Double, revenue: Double) {
            val bundle = Bundle()
            // adValue only gates logging while revenue is the value sent; an adValue of 0.0 or
            // below logs nothing.
            if (adValue > 0.0) {
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
                Firebase.analytics.logEvent("ad_impression", bundle)
            }
        }
    }
}
