// Stand-in for the Adjust attribution SDK (not served on this registry): it keeps the config it was
// started with and records the events it is given, in order; nothing is sent anywhere.
package com.adjust.sdk

import android.content.Context

/**
 * Tests read the app's calls from these fields: onCreate sets config, each trackEvent appends to
 * events, and resumed follows the last onResume or onPause.
 */
object Adjust {
    var config: AdjustConfig? = null
        private set
    val events = mutableListOf<AdjustEvent>()
    var resumed = false
        private set

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        events += event
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }

    @JvmStatic
    fun setPushToken(token: String?, context: Context) {
        // Before onCreate, config is null and the token is dropped.
        config?.pushToken = token
    }
}

class AdjustConfig(val context: Context, val appToken: String?, val environment: String) {
    var logLevel: LogLevel? = null
        private set
    var secret: LongArray? = null
        private set
    var attributionListener: OnAttributionChangedListener? = null
        private set
    internal var pushToken: String? = null

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun setAppSecret(secretId: Long, info1: Long, info2: Long, info3: Long, info4: Long) {
        secret = longArrayOf(secretId, info1, info2, info3, info4)
    }

    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener?) {
        attributionListener = listener
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: Any?)
}
