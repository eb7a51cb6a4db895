/*
 * Shows a dialog with allow and deny choices. Only allow invokes the AllowClickListener supplied
 * through newInstance, and both choices close the dialog. The binding exists from onCreateView
 * until onDestroyView clears it, so views are only touched in between.
 */
package com.evnelia.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evnelia.R
import com.evnelia.databinding.RingtonePermissionDialogBinding

class RingtonePermissionDialog : DialogFragment() {

    private var _binding: RingtonePermissionDialogBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView span.
     */
    private val binding: RingtonePermissionDialogBinding get() = _binding!!
    private var onAllowClickListener: AllowClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RingtonePermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references once the view is gone, while the fragment
        // instance itself may live on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.textAllow.setOnClickListener {
            // The listener runs before dismissal, and it is skipped when none was attached.
            onAllowClickListener?.onAllowClick()
            dismissAllowingStateLoss()
        }
        binding.textDeny.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Replaces the window's default background with the popup drawable; the dialog is required
        // to exist at this point.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.ringtones_popup_bg)
    }

    /**
     * Private, so a listener can only be attached through newInstance.
     */
    private fun setOnAllowClickListener(onAllowClickListener: AllowClickListener) {
        this.onAllowClickListener = onAllowClickListener
    }

    interface AllowClickListener {
        fun onAllowClick()
    }

    companion object {
        fun newInstance(onAllowClickListener: AllowClickListener): RingtonePermissionDialog {
            val ringtonePermissionDialog = RingtonePermissionDialog()
            ringtonePermissionDialog.setOnAllowClickListener(onAllowClickListener)
            return ringtonePermissionDialog
        }
    }
}
