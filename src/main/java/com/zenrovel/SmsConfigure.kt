/*
 * Extends AdModule under the module name "sms_manager" and adds static helpers that treat being
 * the default SMS app as the permission gate. The banner is visible only while the app is not the
 * default, requestPermissions starts the default-app request through the given launcher, and
 * handleNotificationClick fires the callback when the launching intent carries the
 * notification-click extra.
 */
package com.zenrovel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.zenrovel.util.DefaultSmsHelper
import com.zenrovel.util.NotificationHelper
import com.zenrovel.util.Utils

class SmsConfigure(listener: AdModule.ModuleListener?, enableKeys: AdEnableKeys?) : AdModule("sms_manager", listener, enableKeys) {

    companion object {

        fun getBannerVisibility(activity: Activity?): Int {
            return if (hasPermission(activity)) View.GONE else View.VISIBLE
        }

        fun requestPermissions(activity: Activity?, launcher: ActivityResultLauncher<Intent>?) {
            DefaultSmsHelper.launchDefaultSmsRequest(activity, launcher)
        }

        fun hasPermission(activity: Activity?): Boolean {
            return DefaultSmsHelper.isDefaultSmsApp(activity)
        }

        fun handleNotificationClick(activity: Activity, listener: NotificationHelper.ClickCallback) {
            val smsClick = activity.intent.getStringExtra("sms_notif_click")
            Utils.logDebug("SMS_NOTIF_CLICK : ${smsClick == null} / $smsClick")
            // Any non-null value, even an empty string, counts as a click.
            if (smsClick != null) {
                listener.onClick()
            }
        }
    }
}
