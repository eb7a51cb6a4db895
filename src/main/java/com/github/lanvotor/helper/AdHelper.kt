package com.github.lanvotor.helper

import android.app.Activity
import android.widget.LinearLayout
import com.github.lanvotor.callbacks.AdCallbacks
import com.github.lanvotor.callbacks.AdErrorCallback
import com.github.lanvotor.model.AdType

/**
 * Base of the ads shown in a layout (banners and natives).
 */
abstract class AdHelper<T>(
    protected val activity: Activity,
    protected val adId: String?,
    protected val layout: LinearLayout?,
    private val callback: AdCallbacks?,
    protected val preload: Boolean,
    private val errorCallback: AdErrorCallback?,
    val adType: AdType
) {
    abstract fun show(activity: Activity, layout: LinearLayout)

    /**
     * Reports the end of a load: to the callback, or else to the hosting activity when it listens.
     */
    protected fun finish(activity: Activity, loaded: Boolean, error: String?) {
        (callback ?: activity as? AdCallbacks)?.finished(loaded)
        if (!loaded) errorCallback?.onError(error ?: "no ad")
    }

    abstract class Builder<T, B>(protected val activity: Activity)
}
