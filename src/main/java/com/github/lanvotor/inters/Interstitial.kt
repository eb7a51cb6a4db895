package com.github.lanvotor.inters

import com.github.lanvotor.callbacks.AdImpressionCallback
import com.github.lanvotor.helper.RemoteConfigHelper

abstract class Interstitial(params: Params, impressionCallback: AdImpressionCallback?) :
    InterstitialAd(params, impressionCallback, false) {
    private var calls = 0

    /**
     * Shows an ad on the first call and then on every n-th one, n being the remote value under
     * frequencyKey (at least 1); onDismiss runs either way.
     */
    fun showWithFrequency(frequencyKey: String, onDismiss: Runnable?, tag: String?) {
        val frequency = RemoteConfigHelper.getInstance(params.activity).getLong(frequencyKey).coerceAtLeast(1L)
        if (calls++ % frequency == 0L) show(onDismiss, tag) else onDismiss?.run()
    }
}
