/*
 * Lets the user rename the profile stored in UserSettings. The companion show method attaches an
 * optional listener and adds the dialog to the activity's fragment manager. onViewCreated loads
 * the settings and shows the current name as the input hint. Either button then saves or discards
 * the input, notifies the listener and dismisses the dialog.
 */
package com.zentavex.edgelightinglighting.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.EditNameDialogBinding
import com.zentavex.edgelightinglighting.utils.UserSettings

class EditNameDialog : DialogFragment(), View.OnClickListener {
    companion object {

        /**
         * A null activity makes this a no-op, so no dialog is created or shown.
         */
        fun show(activity: FragmentActivity?, dismissListener: DismissListener?) {
            if (null == activity)
                return
            val dialog = EditNameDialog()
            dialog.setDismissListener(dismissListener)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    private var _binding: EditNameDialogBinding? = null
    private val binding get() = _binding!!

    private var dismissListener: DismissListener? = null
    /**
     * Loaded in onViewCreated, so it stays null until the view exists.
     */
    private var userSettings: UserSettings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = EditNameDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is made transparent so that only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        userSettings = UserSettings.getOrCreate(view.context)
        binding.edtUser.hint = userSettings!!.profileName
    }

    private fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Save stores the field's text exactly as typed, an empty field included. Cancel changes
     * nothing. Both paths call the listener before dismissing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_save) {
            userSettings?.profileName = binding.edtUser.text.toString()
        }
        dismissListener?.onDismiss()
        dismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }

}
