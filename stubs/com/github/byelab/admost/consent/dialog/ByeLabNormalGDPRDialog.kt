// Stand-in for the ad SDK wrapper's consent form (AdMost consent, not served): a plain dialog with
// a message and an OK button; OK records the answer and tells the listener.
package com.github.byelab.admost.consent.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.github.byelab.admost.consent.ConsentListener
import com.github.byelab.admost.consent.ConsentManager

class ByeLabNormalGDPRDialog : DialogFragment() {
    private var listener: ConsentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Ads and your data")
            .setMessage("Ads in this app may use your data. You can change this later in the profile's ad settings.")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                ConsentManager.setAnswered(requireContext())
                listener?.onConsent()
            }
            .create()

    companion object {
        @JvmStatic
        fun newInstance(listener: ConsentListener?) = ByeLabNormalGDPRDialog().apply { this.listener = listener }
    }
}
