/*
 * Wraps the Adjust SDK. Companion functions send events, which can carry revenue in USD, and
 * AdjustBuilder collects settings through configure() and then starts the SDK with start().
 * configure() must be called before start(), because start() reads the app token, the secret parts
 * and the push token that configure() stores. Once started, a lifecycle callback forwards activity
 * pauses and resumes to Adjust.
 */
package com.torbero

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import java.util.HashMap

class AdjustTracker {

    companion object {
        /**
         * A null revenue sends the event with no amount; any other value is reported in USD.
         */
        fun trackRevenue(id: String, revenue: Double?) {
            val event = AdjustEvent(id)
            if (revenue != null) {
                event.setRevenue(revenue, "USD")
            }
            Adjust.trackEvent(event)
        }

        /**
         * The thresholds are inclusive and independent: a cpm of 120 sends both events with the
         * same revenue, 5 sends only the first, and 4.9 sends none.
         */
        fun trackCpmEvents(cpm: Double, revenue: Double, cpm5eventId: String, cpm100eventId: String) {
            if (cpm >= 5.0)
                trackRevenue(cpm5eventId, revenue)
            if (cpm >= 100.0)
                trackRevenue(cpm100eventId, revenue)
        }
    }

    class AdjustBuilder(private val app: Application) {
        private val events = HashMap<String, String>()
        private var appToken: String? = null
        private var listener: OnAttributionChangedListener? = null
        private var secretId: Long = 0
        private var info1: Long = 0
        private var info2: Long = 0
        private var info3: Long = 0
        private var info4: Long = 0
        private var pushToken: String? = null

        fun configure(
            appToken: String,
            secretId: Long,
            info1: Long,
            info2: Long,
            info3: Long,
            info4: Long,
            pushToken: String?
        ): AdjustBuilder {
            this.appToken = appToken
            this.secretId = secretId
            this.info1 = info1
            this.info2 = info2
            this.info3 = info3
            this.info4 = info4
            this.pushToken = pushToken

            return this
        }

        fun start() {
            // The debuggable flag selects the sandbox environment, so debug builds do not report
            // to production.
            val environment =
                if ((app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    AdjustConfig.ENVIRONMENT_SANDBOX
                } else {
                    AdjustConfig.ENVIRONMENT_PRODUCTION
                }
            val adjustConfig = AdjustConfig(app, appToken, environment)
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
            // Passes the secret id and the four info values stored by configure().
            adjustConfig.setAppSecret(secretId, info1, info2, info3, info4)
            adjustConfig.setOnAttributionChangedListener(listener)
            Adjust.onCreate(adjustConfig)
            // Registered after Adjust.onCreate, so the callbacks run only once the SDK has been
            // configured.
            app.registerActivityLifecycleCallbacks(LifecycleTracker())
            Adjust.setPushToken(pushToken, app.applicationContext)
        }

        /**
         * Only pause and resume are forwarded; the other lifecycle events are ignored.
         */
        private class LifecycleTracker : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        }

    }
}
