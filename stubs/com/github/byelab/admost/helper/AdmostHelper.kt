// Stand-in for the ad SDK wrapper's start-up (AdMost, not served): nothing to start; the
// "initialized" callback runs at once.
package com.github.byelab.admost.helper

import android.app.Activity

object AdmostHelper {
    @JvmStatic
    fun initialize(activity: Activity, appId: String, onInitialized: () -> Unit) {
        onInitialized()
    }
}
