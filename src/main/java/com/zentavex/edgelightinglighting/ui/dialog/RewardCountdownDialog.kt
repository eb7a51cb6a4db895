/*
 * Runs a four-second countdown and, if it runs out while the dialog is still alive, notifies a
 * CompletionListener and closes itself. Either button closes it early without notifying. The timer
 * is an inner object created with the fragment, started in onStart and cancelled in onDestroy. Its
 * callbacks reach back into the dialog for its binding, strings and listener.
 */
package com.zentavex.edgelightinglighting.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.utils.AdUtils
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.RewardedCountdownDialogBinding
import java.util.concurrent.TimeUnit

class RewardCountdownDialog : DialogFragment(), View.OnClickListener {
    companion object {

        fun show(activity: FragmentActivity?, completionListener: CompletionListener) {
            if (null == activity)
                return
            val dialog = RewardCountdownDialog()
            dialog.setListener(completionListener)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    private var _binding: RewardedCountdownDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * There is one timer per dialog instance. Cancelling it in onDestroy keeps onFinish from
     * calling the listener after the fragment is destroyed.
     */
    private val timer = CountdownTimer()
    private var completionListener: CompletionListener? = null

    /**
     * Both the dismiss and no-thanks buttons route here, so closing early never calls
     * onCountdownFinished.
     */
    override fun onClick(view: View?) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = RewardedCountdownDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timer.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDismiss.setOnClickListener(this)
        binding.btnNoThanks.setOnClickListener(this)
    }

    fun setListener(listener: CompletionListener) {
        this.completionListener = listener
    }

    /**
     * Runs for 4000 ms with a tick about every 1000 ms. Each callback returns early unless
     * AdUtils.isFragmentAlive accepts the dialog, so the binding is not touched once that check
     * fails.
     */
    private inner class CountdownTimer : CountDownTimer(4000, 1000) {
        override fun onFinish() {
            if (!AdUtils.isFragmentAlive(this@RewardCountdownDialog)) return
            completionListener?.onCountdownFinished()
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (!AdUtils.isFragmentAlive(this@RewardCountdownDialog)) return
            // Seconds are truncated, so 2999 ms left shows as 2.
            val countDown = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
            val text = getString(R.string.ad_countdown, countDown)
            binding.txtCountDown.text = text
        }
    }

    interface CompletionListener {
        fun onCountdownFinished()
    }

}
