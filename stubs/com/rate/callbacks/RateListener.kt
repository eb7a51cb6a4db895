// Stand-in for the maker's rate library (not served): the listener told of the rate dialog's result.
package com.rate.callbacks

interface RateListener {
    fun onRateResult(rate: Float, shouldJustClose: Boolean)
}
