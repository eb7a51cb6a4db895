/*
 * Thin wrappers that forward consent requests to ConsentManager; the dialog variants supply a
 * ByeLabNormalGDPRDialog built with the same listener that receives the result.
 */
package com.telnemex

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.github.byelab.admost.consent.ConsentListener
import com.github.byelab.admost.consent.ConsentManager
import com.github.byelab.admost.consent.dialog.ByeLabNormalGDPRDialog

class ConsentHelper {

    companion object ConsentDialogLauncher {
        fun show(activity: Activity?, onResponse: (Boolean) -> Unit) {
            ConsentManager.requestConsent(activity, onResponse)
        }

        fun showNormalDialog(activity: AppCompatActivity, listener: ConsentListener?) {
            ConsentManager.showConsentDialog(activity, ByeLabNormalGDPRDialog.newInstance(listener), listener)
        }

        /**
         * Unlike showNormalDialog, this goes through showConsentDialogIfRequired and lets the
         * caller choose cancelable; the listener defaults to null.
         */
        fun showDialog(activity: AppCompatActivity, cancelable: Boolean, listener: ConsentListener? = null) {
            ConsentManager.showConsentDialogIfRequired(
                activity,
                cancelable,
                ByeLabNormalGDPRDialog.newInstance(listener),
                listener
            )
        }
    }
}
