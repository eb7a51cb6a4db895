// Stand-in for the maker's rate library (not served): a small rate dialog with stars. show(activity,
// tag, every, goodRating) counts the calls per tag and shows the dialog on every `every`-th call
// (the others close at once: onRateResult(0, true)); a rating of goodRating or more opens the app's
// store page. show(activity, true) always shows it. Closing without rating reports shouldJustClose.
package com.rate

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.rate.callbacks.RateListener

class RateDialog : DialogFragment() {
    private var listener: RateListener? = null
    private var goodRating = 4
    private var reported = false

    fun setRateListener(listener: RateListener) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity, tag: String, every: Int, goodRating: Int) {
        this.goodRating = goodRating
        val prefs = activity.getSharedPreferences("rate_dialog", 0)
        val count = prefs.getInt(tag, 0) + 1
        prefs.edit().putInt(tag, count).apply()
        if (count % every.coerceAtLeast(1) == 0) show(activity.supportFragmentManager, tag)
        else report(0f, true)
    }

    fun show(activity: FragmentActivity, force: Boolean) {
        if (force) show(activity.supportFragmentManager, "RATE_DIALOG")
    }

    private fun report(rate: Float, justClose: Boolean) {
        if (reported) return
        reported = true
        listener?.onRateResult(rate, justClose)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val stars = RatingBar(requireContext()).apply { numStars = 5; stepSize = 1f }
        return AlertDialog.Builder(requireContext())
            .setTitle("Rate us")
            .setView(stars)
            .setPositiveButton("Rate") { _, _ ->
                if (stars.rating >= goodRating) {
                    val store = Uri.parse("market://details?id=" + requireContext().packageName)
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, store)) }
                }
                report(stars.rating, false)
            }
            .setNegativeButton("Close") { _, _ -> report(0f, true) }
            .create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        report(0f, true)
    }
}
