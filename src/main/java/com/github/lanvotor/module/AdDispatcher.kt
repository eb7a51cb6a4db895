package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.github.lanvotor.helper.RemoteConfigHelper
import java.io.Serializable

/**
 * Process-wide holder: its listeners are shared by all AdModule instances and replaced whenever a
 * new module is built (the popup listener only by a module that has one).
 */
object AdDispatcher : Serializable {
    /**
     * While null, AdModule treats every enable key as on.
     */
    var config: RemoteConfigHelper? = null

    private var moduleListener: AdModule.ModuleListener? = null
    private var nativeListener: AdModule.NativeLoader? = null
    private var listNativeListener: AdModule.ListNativeLoader? = null
    private var popupListener: AdModule.PopupListener? = null

    fun setModuleListener(listener: AdModule.ModuleListener?) {
        moduleListener = listener
    }

    fun setNativeListener(listener: AdModule.NativeLoader?) {
        nativeListener = listener
    }

    fun setListNativeListener(listener: AdModule.ListNativeLoader?) {
        listNativeListener = listener

    }

    fun setPopupListener(listener: AdModule.PopupListener?) {
        popupListener = listener
    }

    fun loadInters(
        placement: String?,
        runnable: Runnable?,
        tag: String
    ) {
        // With no module listener the runnable runs right away; otherwise it goes to the listener,
        // which decides when to run it.
        moduleListener?.showModuleAd(runnable, tag)
            ?: runnable?.run()
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        moduleListener?.loadTop(act, topLayout)

    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        moduleListener?.loadBottom(act, bottomLayout)

    }

    fun loadNative(act: Activity, bottomLayout: LinearLayout) {
        nativeListener?.loadNative(act, bottomLayout)

    }

    fun showPopup(act: Activity, consumer: Consumer<Boolean>?) {
        // With no popup listener the consumer is never called; AdModule checks popupEnabled before
        // reaching here, and a module built later without a popup listener leaves this one set.
        popupListener?.showPopup(act, consumer)
    }
}
