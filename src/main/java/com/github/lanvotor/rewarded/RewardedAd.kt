package com.github.lanvotor.rewarded

import com.github.lanvotor.callbacks.RewardCallback
import com.github.lanvotor.inters.InterstitialAd

abstract class RewardedAd(params: InterstitialAd.Params) :
    InterstitialAd(params, null, true) {
    private var callback: RewardCallback? = null

    protected fun reset(): RewardedAd {
        super.resetState()
        return this
    }

    protected fun notifyResult(message: String?, success: Boolean) {
        // A null message is stored as "Unknown", even when success is true.
        setErrorMessage(message ?: "Unknown")
        // Without a callback the outcome is kept only as the error message.
        if (callback != null) {
            callback!!.onResult(success)
        }
    }

    fun setCallback(callback: RewardCallback?) {
        this.callback = callback
    }
}
