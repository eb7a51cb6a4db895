// Stand-in for the ad SDK wrapper's interstitial (AdMost, not served): no ad is shown; the dismiss
// callback runs at once.
package com.github.byelab.admost

import android.app.Activity
import com.github.lanvotor.callbacks.AdImpressionCallback
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.inters.Interstitial

/**
 * The Builder keeps only the activity, tag and impression callback; setEnabled ignores its keys,
 * and init does nothing.
 */
class AdMostInterstitial(params: InterstitialAd.Params, impressionCallback: AdImpressionCallback?) :
    Interstitial(params, impressionCallback) {

    override fun show(onDismiss: Runnable?, tag: String?) {
        onDismiss?.run()
    }

    class Builder(private var activity: Activity) {
        private var tag: String? = null
        private var impressionCallback: AdImpressionCallback? = null

        fun init() = this
        fun setEnabled(enableKey: String, appIdKey: String, zoneKey: String) = this
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setImpressionCallback(callback: AdImpressionCallback?) = apply { impressionCallback = callback }
        fun build() = AdMostInterstitial(InterstitialAd.Params(activity, tag), impressionCallback)
    }
}
