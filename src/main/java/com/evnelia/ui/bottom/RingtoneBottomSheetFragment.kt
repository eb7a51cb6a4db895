/*
 * Shows a bottom sheet of ringtone actions (set as ringtone, alarm, notification or contact, and
 * share) and forwards the chosen one to the BottomSheetListener passed to newInstance. Share calls
 * the listener at once. The other rows go through redirect, either directly or inside the host
 * RingtoneActivity's showAds callback, depending on whether the app may write system settings. The
 * binding exists only between onCreateView and onDestroyView, and every click dismisses the sheet.
 */
package com.evnelia.ui.bottom

import android.media.RingtoneManager.TYPE_ALARM
import android.media.RingtoneManager.TYPE_NOTIFICATION
import android.media.RingtoneManager.TYPE_RINGTONE
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.databinding.LayoutRingtoneOptionsBinding

class RingtoneBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    interface BottomSheetListener {
        fun onShare()
        fun onSetAsContact()
        fun onSetAs(type: Int)
    }

    private var _binding: LayoutRingtoneOptionsBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    override fun getTheme() = R.style.RingtoneCustomBottomSheetDialogTheme

    /**
     * Only newInstance sets this, and every call uses ?., so with a null listener clicks just
     * dismiss the sheet.
     */
    private var onBottomSheetListener: BottomSheetListener? = null

    override fun onClick(v: View?) {
        v?.let { view ->


            if (view.id == R.id.layout_share) {
                onBottomSheetListener?.onShare()
            } else {
                // Settings.System.canWrite exists only from API 23 (M), so older devices always
                // take the showAds path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context)) {
                        showAdAndRedirect(view)
                    } else {
                        // Without write-settings permission the action fires at once and showAds
                        // is skipped.
                        redirect(view)
                    }
                } else {
                    showAdAndRedirect(view)
                }
            }
            // Runs right after dispatch, so a redirect deferred through showAds may fire after the
            // sheet is gone; it reads only view.id and the listener field.
            dismissAllowingStateLoss()
        }
    }

    /**
     * When the fragment has no activity, the safe call skips everything and no listener method
     * runs.
     */
    private fun showAdAndRedirect(view: View) {
        (activity as RingtoneActivity?)?.let { activity ->
            activity.showAds {
               redirect(view)
            }
        }
    }

    /**
     * Maps the clicked row id to a listener call; any id not listed here, share included, triggers
     * nothing.
     */
    private fun redirect(view: View) {
        when (view.id) {
            R.id.layout_set_as_ringtone -> onBottomSheetListener?.onSetAs(TYPE_RINGTONE)
            R.id.layout_set_as_alarm -> onBottomSheetListener?.onSetAs(TYPE_ALARM)
            R.id.layout_set_as_notif -> onBottomSheetListener?.onSetAs(TYPE_NOTIFICATION)
            R.id.layout_set_as_contact -> onBottomSheetListener?.onSetAsContact()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LayoutRingtoneOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutSetAsRingtone.setOnClickListener(this@RingtoneBottomSheetFragment)
        binding.layoutSetAsAlarm.setOnClickListener(this@RingtoneBottomSheetFragment)
        binding.layoutSetAsNotif.setOnClickListener(this@RingtoneBottomSheetFragment)
        binding.layoutSetAsContact.setOnClickListener(this@RingtoneBottomSheetFragment)
        binding.layoutShare.setOnClickListener(this@RingtoneBottomSheetFragment)
        // Applies the sheet's enter and exit animations to the dialog window once the view exists.
        dialog?.window?.attributes?.windowAnimations = R.style.RingtoneBottomSheetDialogAnimations
    }

    companion object {
        /**
         * Creates the sheet with its listener stored directly on the instance.
         */
        fun newInstance(onBottomSheetListener: BottomSheetListener) =
            RingtoneBottomSheetFragment().apply {
                this.onBottomSheetListener = onBottomSheetListener
            }

    }
}
