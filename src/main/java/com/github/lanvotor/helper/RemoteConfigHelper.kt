package com.github.lanvotor.helper

import admost.sdk.base.AdMostRemoteConfig
import android.content.Context
import com.github.lanvotor.module.AdDispatcher

/**
 * Remote values come from AdMostRemoteConfig, which falls back on the defaults set through
 * ConfigInitializer. Whether ads are on is kept apart, in the app's preferences: premium turns them off.
 */
class RemoteConfigHelper private constructor(private val appContext: Context) {
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = AdMostRemoteConfig.getInstance().getBoolean(key, false)

    fun getString(key: String): String = AdMostRemoteConfig.getInstance().getString(key, "")

    fun getLong(key: String): Long = AdMostRemoteConfig.getInstance().getLong(key, 0L)

    /**
     * An enable key: the placement it names may show an ad.
     */
    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun setAdsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(ADS_ENABLED, enabled).apply()
    }

    /**
     * Ads, the paywall and the premium button are active while the user has not bought premium.
     */
    fun isActive(): Boolean = prefs.getBoolean(ADS_ENABLED, true)

    fun isPremium(): Boolean = !isActive()

    companion object {
        private const val PREFS = "lanvotor_remote_config"
        private const val ADS_ENABLED = "ads_enabled"

        @Volatile
        private var instance: RemoteConfigHelper? = null

        /**
         * One per application process.
         */
        @JvmStatic
        fun getInstance(context: Context): RemoteConfigHelper =
            instance?.takeIf { it.appContext === context.applicationContext } ?: synchronized(this) {
                RemoteConfigHelper(context.applicationContext).also {
                    instance = it
                    AdDispatcher.config = it
                }
            }
    }
}
