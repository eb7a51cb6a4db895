/*
 * Asks the user to confirm a delete. The delete button calls deleteListener before closing, and
 * the cancel button only closes. Nothing is reported when the dialog is dismissed any other way.
 * The binding is cleared in onDestroyView, so it is valid only while the view exists.
 */
package com.zenrovel.ui.alert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrovel.R
import com.zenrovel.databinding.SmDeleteDialogBinding

class DeleteDialog : DialogFragment(), View.OnClickListener {
    private var _binding: SmDeleteDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by the caller before showing; when it is null, pressing delete just closes the dialog.
     */
    var deleteListener : DeleteListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmDeleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDelete.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The listener runs before dismiss, while the dialog is still attached.
        if (v.id == R.id.btnDelete) {
            deleteListener?.onDelete()
        }

        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the layout's drawn area is visible; the window
        // keeps its default size.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface DeleteListener {
        fun onDelete()
    }
}
