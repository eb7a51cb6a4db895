/*
 * Shows a paywall dialog listing the packages of the current RevenueCat offering, lets the user
 * pick one and buy it through BillingManager, restore an earlier purchase, or take a rewarded-ad
 * path instead. onViewCreated wires the click handlers and creates the adapter, then starts the
 * fetch. The fetch callback orders the packages into allList, computes their discounts against the
 * weekly price, hands them to the adapter, picks a default selection and reveals the list and buy
 * button. Each exit reports to the DismissListener, with true only after a successful purchase or
 * restore. The rewarded button is shown only while a WatchRewardedListener is set.
 */
package com.zentavex.edgelightinglighting.subs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.billing.BillingManager
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.LayoutSubscriptionBinding
import com.zentavex.edgelightinglighting.utils.Logger
import com.zentavex.edgelightinglighting.viewmodel.SharedViewModel
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchasesError

class SubscriptionDialog : DialogFragment() {
    /**
     * Receives true from dismissDialog after a purchase or restore succeeds, and false when the
     * user closes the dialog, the buy button has nothing selected, or a restore fails.
     */
    interface DismissListener {
        fun onDismiss(purchased: Boolean)
    }

    private val sharedViewModel: SharedViewModel by activityViewModels()
    private var _binding: LayoutSubscriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var onDismissListener: DismissListener? = null

    internal fun setOnDismissListener(onDismissListener: DismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Used only on the two success paths, so the listener hears true before the dialog goes away.
     */
    private fun dismissDialog() {
        onDismissListener?.onDismiss(true)
        dismissAllowingStateLoss()
    }

    private lateinit var subsAdapter: SubscriptionAdapter
    /**
     * Stays null until offerings arrive, then holds the default pick or the item last tapped in
     * the adapter.
     */
    private var selectedSubsModel: SubscriptionModel? = null
    private fun fetchSubscriptionsAndPrices() {
        SubscriptionManager2.getOfferings(object : SubscriptionManager2.OfferingsListener {
            override fun onOfferingsLoaded(packages: MutableList<Package>?) {
                // The offerings callback is asynchronous and may arrive after the dialog is gone,
                // so the result is dropped unless the fragment is still alive; a null package
                // list, meaning no current offering, is also ignored.
                if (packages != null && AdUtils.isFragmentAlive(this@SubscriptionDialog)) {
                    // The weekly package's price is the baseline for the discounts
                    var weeklyPrice = 0L
                    // The first pass puts weekly and monthly packages at the head of the list, in
                    // offering order, and records the weekly price; that price stays 0 when there
                    // is no weekly package.
                    for (packageItem in packages) {
                        if (packageItem.packageType == PackageType.WEEKLY) {
                            allList.add(
                                SubscriptionModel(
                                    getString(map[packageItem.packageType]!!), packageItem
                                )
                            )
                            weeklyPrice = packageItem.product.priceAmountMicros
                        } else if (packageItem.packageType == PackageType.MONTHLY) {
                            allList.add(
                                SubscriptionModel(
                                    getString(map[packageItem.packageType]!!), packageItem
                                )
                            )
                        }
                    }
                    // The second pass appends every other package type after weekly and monthly,
                    // keeping offering order.
                    for (packageItem in packages) {
                        if (packageItem.packageType != PackageType.WEEKLY && packageItem.packageType != PackageType.MONTHLY) {
                            allList.add(
                                SubscriptionModel(
                                    getString(
                                        map[packageItem.packageType]!!
                                    ), packageItem
                                )
                            )
                        }
                    }
                    // Discounts run only after both loops, because the weekly price must be known
                    // before any package is scaled against it.
                    allList.forEach {
                        it.updateDiscount(weeklyPrice)
                    }
                    subsAdapter.setData(allList)
                    // The default is the second entry, e.g. with weekly, monthly and annual
                    // packages the monthly one; with a single package that package is selected.
                    if (allList.size >= 2) {
                        selectedSubsModel = allList[1]
                    } else if (allList.isNotEmpty()) {
                        selectedSubsModel = allList[0]
                    }

                    binding.rvProducts.visibility = View.VISIBLE
                    binding.textGoPremium.visibility = View.VISIBLE
                    updateRewardedButtonVisibility()
                }
            }

            // On failure the dialog closes without calling the DismissListener.
            override fun onOfferingsError(error: PurchasesError) {
                Logger.log("fetchSubscriptions error:" + error.message)
                dismissAllowingStateLoss()
                updateRewardedButtonVisibility()
            }
        })
    }

    private var watchRewardedListener: WatchRewardedListener? = null

    private fun updateRewardedButtonVisibility() {
        // Uses _binding? so it can be called before the view exists or after it is destroyed.
        _binding?.imageRewarded?.isVisible = watchRewardedListener != null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSubscriptionBinding.inflate(inflater, container, false)
        updateRewardedButtonVisibility()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment instance itself
        // may live on.
        _binding = null
    }

    /**
     * Filled by the offerings callback and read by the buy button, which treats an empty list as
     * nothing to buy.
     */
    private val allList: MutableList<SubscriptionModel> = mutableListOf()
    private var adMostTag: String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the "adMostTag" argument, defaulting to empty, and passed through to
        // BillingManager.purchase.
        adMostTag = arguments?.getString("adMostTag") ?: ""
        binding.imageRewarded.isVisible = false
        binding.textRestore.paint.isUnderlineText = true
        binding.imageClose.setOnClickListener {
            // Records the close in the activity-scoped view model, so other screens of the same
            // activity can read it.
            sharedViewModel.premiumClosed = true
            onDismissListener?.onDismiss(false)
            dismissAllowingStateLoss()

        }
        binding.textGoPremium.setOnClickListener {
            // Before offerings load, or when none came back, a tap closes the dialog with false
            // and an error toast instead of starting a purchase.
            if (allList.isNotEmpty() && selectedSubsModel != null) {
                activity?.let { act ->
                    BillingManager.purchase(activity, selectedSubsModel!!.mPackage,
                        object : BillingManager.PurchaseListener {
                            override fun onSuccess() {
                                // A successful purchase turns ads off through RemoteConfigHelper
                                // before the toast and dismissal.
                                RemoteConfigHelper.getInstance(act).setAdsEnabled(false)
                                Toast.makeText(
                                    context,
                                    R.string.thanks_for_subscribing,
                                    Toast.LENGTH_SHORT
                                ).show()
                                dismissDialog()
                            }

                            // A failed purchase leaves the dialog open; a toast appears only when
                            // a message is given.
                            override fun onError(errorMessage: String?) {
                                Logger.log("OnSubscribeListener error:" + errorMessage)
                                errorMessage?.let {
                                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                                }
                            }
                        },
                        adMostTag,
                        this@SubscriptionDialog.getString(R.string.REVENUE_CAT_ENTITLEMENT_ID)
                    )
                }
            } else {
                onDismissListener?.onDismiss(false)
                dismissAllowingStateLoss()
                Toast.makeText(
                    context,
                    "Error occurred",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.textRestore.setOnClickListener {
            // Restore counts as success only when the entitlement named by
            // REVENUE_CAT_ENTITLEMENT_ID comes back active.
            SubscriptionManager2.restorePurchases(
                getString(R.string.REVENUE_CAT_ENTITLEMENT_ID),
                object : SubscriptionManager2.SubscribeListener {
                    override fun onSubscribeSuccess() {
                        activity?.let {
                            RemoteConfigHelper.getInstance(it).setAdsEnabled(false)
                        }
                        dismissDialog()
                    }

                    override fun onSubscribeError(errorMessage: String) {
                        Logger.log("error:" + errorMessage)
                        onDismissListener?.onDismiss(false)
                        dismissAllowingStateLoss()
                    }
                }
            )
        }

        binding.imageRewarded.setOnClickListener {
            // The rewarded path closes the dialog without calling the DismissListener.
            watchRewardedListener?.onRewarded()
            dismissAllowingStateLoss()
        }

        // The adapter is created before the fetch starts because the offerings callback calls
        // subsAdapter.setData, and a lateinit read before assignment would throw.
        subsAdapter = SubscriptionAdapter { item ->
            selectedSubsModel = item
        }
        binding.rvProducts.apply {
            setHasFixedSize(true)
            adapter = subsAdapter
        }

        fetchSubscriptionsAndPrices()

        // Runs again after the hide above, so a listener set before the view existed makes the
        // button visible.
        updateRewardedButtonVisibility()
        context?.let { FirebaseAnalytics.getInstance(it) }?.logEvent("subs_displayed", null)

    }

    fun interface WatchRewardedListener {
        fun onRewarded()
    }

    /**
     * Can be called before or after the view is created; the visibility update does nothing while
     * there is no binding.
     */
    internal fun setOnRewardedListener(watchRewardedListener: WatchRewardedListener?) {
        this.watchRewardedListener = watchRewardedListener
        updateRewardedButtonVisibility()
    }

    /**
     * Maps each package type to its title resource; lookups use !!, so a type missing here throws
     * when its package is listed.
     */
    val map = mapOf(
        PackageType.UNKNOWN to R.string.unknow_subs_name,
        PackageType.CUSTOM to R.string.custom_subs_name,
        PackageType.LIFETIME to R.string.life_time_subs_name,
        PackageType.ANNUAL to R.string.year_subs_name,
        PackageType.SIX_MONTH to R.string.six_month_subs_name,
        PackageType.THREE_MONTH to R.string.three_month_subs_name,
        PackageType.TWO_MONTH to R.string.vip_subs_name,
        PackageType.MONTHLY to R.string.month_subs_name,
        PackageType.WEEKLY to R.string.week_subs_name
    )

    override fun getTheme(): Int {
        return R.style.CustomDialogStyle
    }
}
