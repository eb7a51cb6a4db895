// Stand-in for the ad SDK wrapper's banner (AdMost, not served): it shows no ad and reports an
// unloaded ad through AdHelper.finish, so the code waiting on it goes on.
package com.github.byelab.admost

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.banner.BannerAd
import com.github.lanvotor.callbacks.AdImpressionCallback

class AdMostBanner(activity: Activity, adId: String?, preload: Boolean) :
    BannerAd(activity, adId, null, null, preload, null) {

    override fun show(activity: Activity, layout: LinearLayout) {
        finish(activity, false, "no ad here")
    }

    class Builder(private val activity: Activity) {
        private var zoneKey: String? = null
        private var preload = false

        fun setEnabled(enableKey: String, appIdKey: String, zoneKey: String) = apply { this.zoneKey = zoneKey }
        fun setTag(tag: String) = this
        fun setPreload(preload: Boolean) = apply { this.preload = preload }
        fun setImpressionCallback(callback: AdImpressionCallback?) = this
        fun build() = AdMostBanner(activity, zoneKey, preload)
    }
}
