/*
 * Gates each ad request on a remote-config switch and forwards allowed ones to the shared
 * AdDispatcher. Construction registers the supplied listeners with AdDispatcher. After that, each
 * load method checks its key through checkEnabled before delegating. A switched-off interstitial
 * runs the caller's runnable at once. Otherwise the dispatcher passes the runnable to the module
 * listener, or runs it itself when no listener is set. Top, bottom and native loads do nothing
 * when switched off.
 */
package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.github.lanvotor.utils.Logger
import java.io.Serializable

/**
 * Building a module overwrites every AdDispatcher listener, even with null (only the popup
 * listener is kept when the module has none), so the most recently built module's listeners serve
 * all modules.
 */
open class AdModule @JvmOverloads constructor(
    private val moduleTag: String,
    moduleListener: ModuleListener?,
    private val enableKeys: AdEnableKeys?,
    nativeLoader: NativeLoader? = null,
    private val nativeEnableKey: NativeEnableKey? = null,
    popupListener: PopupListener? = null,
    listNativeLoader: ListNativeLoader? = null,
    extraNativeEnableKey: NativeEnableKey? = null
) :
    Serializable {
    /**
     * Fixed at construction by whether this module got a popup listener, whatever AdDispatcher
     * holds later.
     */
    val popupEnabled: Boolean
    val listEnableKey: String?
        get() {
            // Null both when no enable keys were given and when their list key is unset.
            if (enableKeys != null) {
                return enableKeys.listEnableKey
            }
            return null
        }

    init {
        this.popupEnabled = popupListener != null

        AdDispatcher.setModuleListener(moduleListener)
        AdDispatcher.setNativeListener(nativeLoader)
        AdDispatcher.setListNativeListener(listNativeLoader)
        if (popupListener != null) AdDispatcher.setPopupListener(popupListener)


    }

    /**
     * Returns false when the remote config has the given key switched off.
     */
    private fun checkEnabled(key: String?, type: String): Boolean {
        val cfg = AdDispatcher.config
        // Blocking needs all three conditions, so with no config loaded or no key given the ad is
        // allowed; a module built with null enableKeys passes every check.
        if (cfg != null && key != null && !cfg.isEnabled(key)) {
            // The log label becomes, for example, "BYELAB_INTERS_LIBxx" for type "INTERS".
            Logger.logWarning("$key is false, so won't display", type + "_LIBxx")
            return false
        }
        return true
    }

    /**
     * Each overload fills its missing arguments with null and ends in the three-argument version.
     */
    fun loadInters() {
        loadInters(null, null, null)
    }

    fun loadInters(runnable: Runnable?) {
        loadInters(null, runnable, null)
    }

    fun loadInters(placement: String?) {
        loadInters(placement, null, null)
    }

    fun loadInters(placement: String?, runnable: Runnable?) {
        loadInters(placement, runnable, null)
    }

    fun loadInters(
        placement: String?,
        runnable: Runnable?,
        tag: String?
    ) {
        // An explicit tag is used unchanged; otherwise moduleTag "home" gives "m_home_inters".
        val resolvedTag = tag ?: ("m_" + moduleTag + "_inters")
        if (!checkEnabled(enableKeys?.intersEnableKey, "INTERS")) {
            // The caller's continuation still runs when interstitials are switched off.
            runnable?.run()
            return
        }
        AdDispatcher.loadInters(placement, runnable, resolvedTag)
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        if (!checkEnabled(enableKeys?.bottomEnableKey, "BOTTOM")) return
        AdDispatcher.loadBottom(act, bottomLayout)
    }

    fun loadNative(act: Activity, topLayout: LinearLayout) {
        // Native loads check the separate NativeEnableKey, so they are allowed whenever no native
        // key was supplied.
        if (!checkEnabled(nativeEnableKey?.nativeEnableKey, "NATIVE")) return
        AdDispatcher.loadNative(act, topLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        if (!checkEnabled(enableKeys?.topEnableKey, "TOP")) return
        AdDispatcher.loadTop(act, topLayout)
    }

    fun showPopup(act: Activity, consumer: Consumer<Boolean>?) {
        // Without its own popup listener the module reports true at once; otherwise the
        // dispatcher's popup listener supplies the result.
        if (!popupEnabled) {
            consumer?.accept(true)
            return
        }
        AdDispatcher.showPopup(act, consumer)
    }

    interface PopupListener : Serializable {
        fun showPopup(act: Activity, consumer: Consumer<Boolean>?)
    }

    interface ModuleListener : Serializable {
        fun showModuleAd(runnable: Runnable?, defaultTag: String?)
        fun loadTop(act: Activity, topLayout: LinearLayout)
        fun loadBottom(act: Activity, bottomLayout: LinearLayout)
    }

    interface NativeLoader : Serializable {
        fun loadNative(act: Activity, nativeLayout: LinearLayout)
    }

    interface ListNativeLoader : Serializable {
        fun showListNative(act: Activity, layout: LinearLayout, index: Int)
    }

}
