/*
 * Shows a bottom sheet explaining contacts access before it is requested, and reports through
 * DismissListener whether the user chose to go on. The companion start method checks READ_CONTACTS
 * first. When it is granted, start calls the listener with true straight away and shows nothing.
 * Otherwise it creates the sheet, attaches the listener and shows it, and either button click
 * reports the outcome and closes the sheet.
 */
package com.evnelia.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnelia.R
import com.evnelia.databinding.RingtonePrivacyDialogBinding
import com.utils.AppInfoUtils

class PrivacyDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * dueToContinue is true when the continue button closed the sheet or when permission was
     * already held, and false for the dismiss button.
     */
    interface DismissListener {
        fun onDismissed(dueToContinue: Boolean)
    }

    private var _binding: RingtonePrivacyDialogBinding? = null
    /**
     * Only valid after onCreateView has inflated the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var listener: DismissListener? = null

    companion object {

        @JvmStatic
        fun start(activity: FragmentActivity?, dismissListener: DismissListener) {
            // A null activity ends the call without ever calling the listener.
            if (activity == null) return
            // The dialog is skipped when contacts access has already been granted
            val hasPermission = activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                dismissListener.onDismissed(true)
            } else {
                val dialog = PrivacyDialog()
                dialog.setListener(dismissListener)
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        }
    }

    override fun onClick(v: View) {
        // Both buttons share this handler: only btnContinue yields true, and any other id yields
        // false.
        listener?.onDismissed(v.id == R.id.btnContinue)
        // Allowing state loss lets the dismissal go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RingtonePrivacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDismiss.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        // The app name inserted into the ringtone_privacy_desc format string is read from the
        // hosting activity, so it is only filled in while one is attached.
        if (activity != null) {
            binding.txtDesc.text =
                getString(R.string.ringtone_privacy_desc, AppInfoUtils.getAppName(requireActivity()))
        }
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    override fun getTheme() = R.style.RingtoneCustomBottomSheetDialogTheme
}
