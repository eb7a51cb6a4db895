// Stand-in for the ad SDK wrapper's app-open interstitial (AdMost, not served): no ad is shown;
// showAndStart starts the next screen at once and closes the current one.
package com.github.byelab.admost

import android.app.Activity
import android.content.Intent

class AdmostInters private constructor(private val activity: Activity) {

    fun showAndStart(next: Intent) {
        activity.startActivity(next)
        activity.finish()
    }

    class Builder(private val activity: Activity) {
        fun setEnableKeys(enableKey: String, appIdKey: String, zoneKey: String) = this
        fun setPlacementName(name: String) = this
        fun setTimeProvider(provider: () -> Long) = this
        fun build() = AdmostInters(activity)
    }
}
