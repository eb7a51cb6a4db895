/*
 * Shows a bottom sheet that asks the user to accept a privacy notice and reports the answer
 * through DismissListener. Callers go through start, which reports acceptance at once, without
 * showing the sheet, when READ_CONTACTS is already held. Otherwise start creates the dialog,
 * attaches the listener and shows it. A tap on either button reports the answer to the listener
 * and then closes the sheet.
 */
package com.quasavel.ui.privacy

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.quasavel.R
import com.quasavel.databinding.CbPrivacyDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.AppInfoUtils

class PrivacyDialog : BottomSheetDialogFragment(),View.OnClickListener {

    /**
     * Set in onCreateView. The getter below throws if it is read before then.
     */
    private var _binding: CbPrivacyDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only through setListener. If it is null, a button tap just closes the sheet.
     */
    private var listener: DismissListener? = null

    override fun getTheme(): Int = R.style.CBBottomSheetDialogTheme

    /**
     * Both buttons share this handler. accepted is true only for btnContinue, so btnDismiss
     * reports false. dismissAllowingStateLoss lets the sheet close even after the activity state
     * has been saved.
     */
    override fun onClick(v: View) {
        listener?.onDismissed(v.id == R.id.btnContinue)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CbPrivacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDismiss.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)

        // Puts the app name into the cb_privacy_desc format string. This is skipped when the
        // fragment has no activity.
        activity?.let {
            val appName = AppInfoUtils.getAppName(requireActivity())
            binding.txtDesc.text = getString(R.string.cb_privacy_desc, appName)
        }
    }

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    interface DismissListener {
        fun onDismissed(accepted: Boolean)
    }

    companion object {

        @JvmStatic
        fun start(activity: FragmentActivity?, dismissListener: DismissListener){
            if (activity == null) return
            // Contacts permission already granted: the dialog is skipped
            if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
                dismissListener.onDismissed(true)
                return
            }
            // The listener is passed before show, so it is in place before any tap can reach
            // onClick.
            val dialog = PrivacyDialog()
            dialog.setListener(dismissListener)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
