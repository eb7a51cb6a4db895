package com.github.lanvotor.inters

import android.app.Activity
import com.github.lanvotor.callbacks.AdImpressionCallback

/**
 * Base of the full-screen ads. show runs onDismiss once the ad closes, or at once when there is none.
 */
abstract class InterstitialAd(
    protected val params: Params,
    protected val impressionCallback: AdImpressionCallback?,
    val rewarded: Boolean
) {
    class Params(val activity: Activity, val tag: String?)

    private var errorMessage: String? = null

    protected fun setErrorMessage(message: String) {
        errorMessage = message
    }

    protected open fun resetState() {
        errorMessage = null
    }

    abstract fun show(onDismiss: Runnable?, tag: String?)
}
