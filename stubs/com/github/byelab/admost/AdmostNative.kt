// Stand-in for the ad SDK wrapper's native ad (AdMost, not served): it shows no ad and reports an
// unloaded ad through AdHelper.finish (to a hosting AdCallbacks activity), so the code goes on.
package com.github.byelab.admost

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.callbacks.AdImpressionCallback
import com.github.lanvotor.model.AdType
import com.github.lanvotor.nativead.NativeAd

class AdmostNative(activity: Activity, adId: String?, adType: AdType, preload: Boolean) :
    NativeAd(activity, adId, null, adType, null, preload, null) {

    override fun show(activity: Activity, layout: LinearLayout) {
        finish(activity, false, "no ad here")
    }

    class Builder(activity: Activity) : NativeAd.NativeAdBuilder<Builder>(activity) {
        private var zoneKey: String? = null
        private var preload = false

        fun setRemoteKeys(enableKey: String, appIdKey: String, zoneKey: String) = apply { this.zoneKey = zoneKey }
        fun setTag(tag: String) = this
        fun setAdStyle(adType: AdType) = withAdType(adType)
        fun setImpressionCallback(callback: AdImpressionCallback?) = this
        fun setPreload(preload: Boolean) = apply { this.preload = preload }
        fun load(): NativeAd = AdmostNative(activity, zoneKey, adType ?: AdType.NATIVE_LARGE, preload)
    }
}
