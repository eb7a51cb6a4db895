package com.github.lanvotor.rewarded

import com.github.lanvotor.callbacks.RewardCallback
import com.github.lanvotor.inters.InterstitialAd

abstract class RewardedAd(params: InterstitialAd.Params) :
    InterstitialAd(params, null, true) {
    var callback: RewardCallback? = null

    /**
     * Shows the ad; onClose runs once it closes, after the reward is reported to the callback.
     */
    abstract fun showRewardedAd(onClose: Runnable)

    abstract fun cancelRewarded()

    protected fun reset(): RewardedAd {
        super.resetState()
        return this
    }

    protected fun notifyResult(message: String?, success: Boolean) {
        // A null message is stored as "Unknown", even when success is true.
        setErrorMessage(message ?: "Unknown")
        // Without a callback the outcome is kept only as the error message.
        if (callback != null) {
            callback!!.onRewardEarned(success)
        }
    }
}
