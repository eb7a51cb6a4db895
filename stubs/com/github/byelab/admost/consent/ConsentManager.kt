// Stand-in for the ad SDK wrapper's consent manager (AdMost consent, not served): the consent form
// is the plain dialog ByeLabNormalGDPRDialog; consent is required until the user has answered it
// once (kept in the app's preferences), and the privacy options are always offered.
package com.github.byelab.admost.consent

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.github.byelab.admost.consent.dialog.ByeLabNormalGDPRDialog

object ConsentManager {
    private const val PREFS = "byelab_consent"
    private const val ANSWERED = "answered"

    @JvmStatic
    fun requestConsent(activity: Activity?, onResponse: (Boolean) -> Unit) {
        onResponse(activity != null)
    }

    @JvmStatic
    fun showConsentDialog(activity: AppCompatActivity, dialog: ByeLabNormalGDPRDialog, listener: ConsentListener?) {
        dialog.show(activity.supportFragmentManager, "BYELAB_CONSENT")
    }

    @JvmStatic
    fun showConsentDialogIfRequired(
        activity: AppCompatActivity,
        cancelable: Boolean,
        dialog: ByeLabNormalGDPRDialog,
        listener: ConsentListener?
    ) {
        if (isAnswered(activity)) {
            listener?.onConsent()
        } else {
            dialog.isCancelable = cancelable
            showConsentDialog(activity, dialog, listener)
        }
    }

    fun isAnswered(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(ANSWERED, false)

    internal fun setAnswered(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(ANSWERED, true).apply()
    }
}
