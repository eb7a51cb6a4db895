// Stand-in for the ad SDK wrapper's rewarded ad (AdMost, not served): no ad is shown; the reward is
// reported as not earned unless a test has called earnNextReward(), and onClose always runs.
package com.github.byelab.admost

import android.app.Activity
import com.github.lanvotor.callbacks.AdImpressionCallback
import com.github.lanvotor.inters.InterstitialAd
import com.github.lanvotor.rewarded.RewardedAd

class AdMostRewarded(params: InterstitialAd.Params) : RewardedAd(params) {

    override fun show(onDismiss: Runnable?, tag: String?) {
        showRewardedAd(Runnable { onDismiss?.run() })
    }

    override fun showRewardedAd(onClose: Runnable) {
        val earned = earnNext
        earnNext = false
        reset()
        notifyResult(if (earned) null else "no ad here", earned)
        onClose.run()
    }

    override fun cancelRewarded() {
        notifyResult("cancelled", false)
    }

    class Builder(private val activity: Activity) {
        private var tag: String? = null

        fun setEnabled(enableKey: String, appIdKey: String, zoneKey: String) = this
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setImpressionCallback(callback: AdImpressionCallback?) = this
        fun build() = AdMostRewarded(InterstitialAd.Params(activity, tag))
    }

    companion object {
        private var earnNext = false

        /** The next rewarded ad counts as watched to the end. */
        @JvmStatic
        fun earnNextReward() {
            earnNext = true
        }
    }
}
