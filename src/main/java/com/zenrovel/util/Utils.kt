/*
 * Logging helpers with a shared tag prefix, normalization of phone numbers to E.164 with
 * libphonenumber, and a RecyclerView extension for smooth scrolling.
 */
package com.zenrovel.util

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object Utils {
    fun logDebug(msg: String, prefix: String = "") {
        Log.d("Sms_Manager_$prefix", msg)
    }

    fun logError(msg: String, prefix: String = "") {
        Log.e("Sms_Manager_$prefix", msg)
    }

    /**
     * Tries the network country first, then the default locale, then ZZ, which libphonenumber
     * accepts only for numbers with a leading plus. It returns the first successful parse in
     * E.164, or the input unchanged if every parse fails. Example: 07700 900123 with region GB
     * gives +447700900123.
     */
    fun normalizePhone(context: Context, phone: String?): String? {
        val region = mutableListOf<String>()
        try {  // network country
            region.add((context.getSystemService("phone") as TelephonyManager).networkCountryIso.uppercase())
        } catch (_: Throwable) {
        }
        try {  // Locale default
            region.add(Locale.getDefault().country)
        } catch (_: Throwable) {
        }
        region.add("ZZ")
        val phoneUtil = PhoneNumberUtil.getInstance()
        region.forEach {
            try {
                val number = phoneUtil.parse(phone, it)
                return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return phone
    }

    fun RecyclerView.smoothScroll(position: Int) {
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val manager = layoutManager as LinearLayoutManager
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    // SNAP_TO_END stops the scroll with the target item aligned to the bottom edge
                    // of the list.
                    return LinearSmoothScroller.SNAP_TO_END
                }
            }
        smoothScroller.targetPosition = position
        manager.startSmoothScroll(smoothScroller)
    }
}
