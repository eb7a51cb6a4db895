/*
 * Base class for native ad helpers. It forwards its arguments, including the chosen AdType, to
 * AdHelper, and its builder adds a chainable setter for that type.
 */
package com.github.lanvotor.nativead

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.callbacks.AdCallbacks
import com.github.lanvotor.callbacks.AdErrorCallback
import com.github.lanvotor.helper.AdHelper
import com.github.lanvotor.model.AdType

abstract class NativeAd(
    activity: Activity,
    adId: String?,
    layout: LinearLayout?,
    adType: AdType,
    callback: AdCallbacks?,
    preload: Boolean,
    errorCallback: AdErrorCallback?
) : AdHelper<NativeAd?>(
    activity,
    adId,
    layout,
    callback,
    preload,
    errorCallback,
    adType
) {
    abstract class NativeAdBuilder<T : NativeAdBuilder<T>?>(activity: Activity) :
        AdHelper.Builder<NativeAd?, T?>(activity) {
        protected var adType: AdType? = null
            private set
        /**
         * Returns this cast to the concrete builder type T so calls chain on subclasses; adType
         * stays null until this is called.
         */
        fun withAdType(adType: AdType): T {
            this.adType = adType
            return this as T
        }
    }
}
