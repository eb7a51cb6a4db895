/*
 * Shows subscription details with an underlined link that asks RevenueCat's shared Purchases
 * instance for the current customer info. From the reply, it either opens the subscription
 * management page or shows a toast. The lookup is asynchronous, so its callback can arrive after
 * the dialog has gone. Every callback path therefore checks for a host activity before showing
 * anything. An error ends in a toast, while a missing premium entitlement or a missing URL ends in
 * a toast and closes the dialog.
 */
package com.zentavex.edgelightinglighting.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.SubscDetailsDialogBinding
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class SubscDetailsDialog : DialogFragment() {

    private var _binding: SubscDetailsDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun start(activity: FragmentActivity?) {
            show(activity)
        }

        /**
         * Returns without creating anything when activity is null.
         */
        fun show(activity: FragmentActivity?) {
            if (null == activity)
                return
            val dialog = SubscDetailsDialog()
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SubscDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = SpannableString(getString(R.string.manage_subscription))
        // Underlines every character of the label so the button reads as a link.
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.btnGoLink.text = text
        // Captures the fragment, because inside the callback object below, this refers to the
        // callback.
        val dialog = this

        binding.btnDismiss.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnGoLink.setOnClickListener {
            // Each tap starts a fresh lookup, and the result is handled by one of the two
            // callbacks below.
            Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onError(purchasesError: PurchasesError) {
                    // Once the dialog has left its activity there is nothing to show the error on.
                    Toast.makeText(dialog.activity ?: return, R.string.unable_go_subscription, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    // No host activity: the dialog is gone, so nothing is shown or closed.
                    if (null == dialog.activity) return
                    // No premium entitlement: show the error and close.
                    if (null == customerInfo.entitlements["premium"]) {
                        Toast.makeText(
                            dialog.activity,
                            R.string.unable_go_subscription,
                            Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismissAllowingStateLoss()
                        return
                    }
                    // Looked up again by the same key; the null check above makes the non-null
                    // assertion hold.
                    val entitlementInfo = customerInfo.entitlements["premium"]
                    if (entitlementInfo!!.isActive) {
                        // The management URL comes with the customer info as a Uri, and
                        // ACTION_VIEW hands it to whichever app handles it.
                        val managementUrl = customerInfo.managementURL
                        if (null != managementUrl) {
                            dialog.startActivity(Intent(Intent.ACTION_VIEW, managementUrl))
                        } else {
                            Toast.makeText(
                                dialog.activity, R.string.unable_go_subscription,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Without a URL there is nowhere to go, so the user is told and the
                            // dialog closes.
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            })
        }
    }
}
