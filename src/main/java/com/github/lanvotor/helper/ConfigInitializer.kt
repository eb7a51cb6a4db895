package com.github.lanvotor.helper

import admost.sdk.base.AdMostRemoteConfig
import android.content.Context

/**
 * Sets the values every remote read falls back on, and joins the ad gating to the remote config.
 */
class ConfigInitializer(private val context: Context) {
    fun setDefaults(defaults: Map<String, Any>) {
        AdMostRemoteConfig.getInstance().setDefaults(defaults)
        RemoteConfigHelper.getInstance(context)
    }
}
