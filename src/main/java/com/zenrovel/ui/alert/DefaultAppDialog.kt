/*
 * Shows a full-screen yes/no dialog and reports the user's choice to a registered listener once it
 * closes. A click on either button records whether it was btnYes and dismisses. onDismiss then
 * forwards that flag, so a result is delivered on every dismissal, with false when no button set
 * it. The binding exists only between onCreateView and onDestroyView.
 */
package com.zenrovel.ui.alert

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrovel.R
import com.zenrovel.databinding.DefaultAppDialogBinding

class DefaultAppDialog : DialogFragment(), View.OnClickListener {
    private var _binding: DefaultAppDialogBinding? = null
    /**
     * Non-null access is valid only while the view exists; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var accepted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DefaultAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNo.setOnClickListener(this)
        binding.btnYes.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Any click that is not btnYes, here btnNo, records false before closing.
        accepted = v.id == R.id.btnYes
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets only the layout's own drawing show, and the window
        // is stretched to fill the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private var buttonClickListener: ButtonClickListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, so the listener gets the last recorded choice even when no
        // button was pressed.
        buttonClickListener?.onResult(accepted)
    }

    fun setListener(buttonClickListener: ButtonClickListener) {
        this.buttonClickListener = buttonClickListener
    }

    interface ButtonClickListener {
        fun onResult(accepted: Boolean)
    }
}
