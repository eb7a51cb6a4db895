/*
 * Shows a fixed compatibility notice on a rounded white window background and closes when its OK
 * button is tapped. The dialog keeps no state beyond the view binding.
 */
package com.zentavex.edgelightinglighting.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.PopupCompatibilityBinding

class CompatibilityDialog : DialogFragment() {

    private var _binding: PopupCompatibilityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. onDestroyView clears the backing
     * field so the destroyed view is not kept.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PopupCompatibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnOk.setOnClickListener { dismissAllowingStateLoss() }
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.bg_white_rounded)
    }

}
