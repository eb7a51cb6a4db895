/*
 * Base of banner ads: it passes each constructor argument unchanged to AdHelper and fixes the ad
 * type to BANNER, leaving show to subclasses.
 */
package com.github.lanvotor.banner

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.callbacks.AdCallbacks
import com.github.lanvotor.callbacks.AdErrorCallback
import com.github.lanvotor.helper.AdHelper
import com.github.lanvotor.model.AdType

abstract class BannerAd(
    activity: Activity,
    adId: String?,
    layout: LinearLayout?,
    callback: AdCallbacks?,
    preload: Boolean,
    errorCallback: AdErrorCallback?
) : AdHelper<BannerAd?>(activity, adId, layout, callback, preload, errorCallback, AdType.BANNER)
