/*
 * Hosts the navigation graph and top bar, and lends one shared set of ads and a premium dialog to
 * feature modules. onCreate inflates the layout, registers as destination listener and builds the
 * banner, interstitial and rewarded ads. It then picks a start path from the intent: a menu id, an
 * SMS notification extra, or the tutorial sheet. Tutorial and premium closing arrive through
 * SharedViewModel observers, which lead to an interstitial, consent, the premium dialog or a
 * deferred redirect. redirect maps menu ids to module activities, each given a configuration built
 * fresh by a getter.
 */
package com.zentavex.edgelightinglighting.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.quasavel.QuasaVelModule
import com.quasavel.ui.quasavel.QuasaVelActivity
import com.zalvitra.ZalviTraActivity
import com.zalvitra.ZalviTraConfig
import com.telnemex.ConsentHelper
import com.dordavo.DordaVoModule
import com.dordavo.activity.EdgeMainActivity
import com.renrenix.chanim.ChAnimModule
import com.renrenix.chanim.activities.ChAnimActivity
import com.calmezo.FakeCallConfigure
import com.calmezo.activity.FakeMainActivity
import com.github.byelab.admost.AdMostBanner
import com.github.byelab.admost.AdMostInterstitial
import com.github.byelab.admost.AdMostRewarded
import com.github.byelab.admost.consent.ConsentListener
import com.github.lanvotor.banner.BannerAd
import com.github.lanvotor.callbacks.AdCallbacks
import com.github.lanvotor.callbacks.RewardCallback
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.inters.Interstitial
import com.github.lanvotor.module.AdModule
import com.github.lanvotor.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.edgelightinglighting.MyApp
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.ActivityMainBinding
import com.zentavex.edgelightinglighting.subs.SubscriptionDialog
import com.zentavex.edgelightinglighting.ui.dialog.CompatibilityDialog
import com.zentavex.edgelightinglighting.ui.dialog.RewardCountdownDialog
import com.zentavex.edgelightinglighting.ui.dialog.TutorBottomFragment
import com.zentavex.edgelightinglighting.viewmodel.SharedViewModel
import com.evnelia.RingtoneActivity
import com.evnelia.RingtoneConfiguration
import com.zenrovel.SmsActivity
import com.zenrovel.SmsConfigure

/**
 * Implements the AdModule listener interfaces so that modules started from here can ask this
 * activity for banners, natives, interstitials and reward popups.
 */
class MainActivity : AppCompatActivity(), AdModule.ModuleListener, AdModule.NativeLoader,
    AdModule.PopupListener, AdModule.ListNativeLoader, NavController.OnDestinationChangedListener, AdCallbacks {

    companion object {
        /**
         * A null activity does nothing and calls no listener. When remote config is inactive,
         * onDismiss(true) runs at once so callers go on as if the dialog had closed. A
         * non-AppCompatActivity gets a dialog that is built but never shown, so neither listener
         * fires.
         */
        fun show(
            activity: Activity?,
            adMostTag: String,
            onRewarded: SubscriptionDialog.WatchRewardedListener? = null,
            onDismiss: SubscriptionDialog.DismissListener? = null
        ) {
            if (activity == null) {
                return
            }
            if (!RemoteConfigHelper.getInstance(activity).isActive()) {
                onDismiss?.onDismiss(true)
                return
            }
            val dialog = SubscriptionDialog().apply {
                arguments = bundleOf("adMostTag" to adMostTag)
                setOnDismissListener(onDismiss)
                setOnRewardedListener(onRewarded)
            }
            when (activity) {
                is AppCompatActivity,
                    -> dialog.show(
                    activity.supportFragmentManager,
                    "PREMIUM_DIALOG_TAG"
                )
            }
        }
    }

    /**
     * Stays null until configAds runs; before that loadBottom does nothing.
     */
    private var banner: BannerAd? = null
    private lateinit var sharedViewModel: SharedViewModel

    override fun loadTop(activity: Activity, layout: LinearLayout) {
        // No need
    }

    override fun loadBottom(activity: Activity, layout: LinearLayout) {
        banner?.show(activity, layout)
    }

    /**
     * Module interstitial requests go through the same frequency-capped main interstitial as this
     * activity's own.
     */
    override fun showModuleAd(onDismiss: Runnable?, adTag: String?) {
        showIntersAd(onDismiss, adTag)
    }

    override fun loadNative(activity: Activity, layout: LinearLayout) {
        MyApp.largeNative?.show(activity, layout)
    }

    /**
     * position is ignored, so every list slot shows the same shared MyApp.largeNative.
     */
    override fun showListNative(activity: Activity, layout: LinearLayout, position: Int) {
        MyApp.largeNative?.show(activity, layout)
    }


    /**
     * Null until configAds runs; showIntersAd then runs onDismiss directly instead of showing an
     * ad.
     */
    private var mInters: Interstitial? = null


    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout has no NavHostFragment under nav_host_fragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // Adding the listener reports the current destination at once, so binding must already be
        // assigned above.
        navController.addOnDestinationChangedListener(this)

        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // Must run before the observers and redirects below, because they need mInters, rewardedAd
        // and the banner.
        configAds()

        binding.btnProfile.setOnClickListener {
            // The profile button toggles: on the profile screen it pops back, elsewhere it opens
            // profile with an interstitial.
            if (navController.currentDestination?.id == R.id.profile_fragment)
                navController.popBackStack()
            else
                redirect(R.id.profile_fragment, true)
        }

        // -1 marks that no menu id was passed.
        val menuId = intent.getIntExtra(MyApp.MENU_ID_FOR_CLICKS, -1)
        val smsNotif = intent.getStringExtra("sms_notif_click")

        binding.btnPremium.setOnClickListener {
            show(this, "topbar_btn_click")
        }

        val tutor = RemoteConfigHelper.getInstance(this).isActive() &&
                RemoteConfigHelper.getInstance(this).getBoolean("byelab_tutor_enable")

        // Only a fresh start chooses a path; after recreation this is skipped and values kept in
        // the ViewModel drive the observers.
        if (savedInstanceState == null) {
            if (menuId != -1) {
                redirect(menuId, false)
                sharedViewModel.setTutorClosed(true)

                // Returning here skips subscribeShareObservers and the home_displayed event, so no
                // tutorial interstitial, consent or premium dialog follows this launch.
                return
            } else if (smsNotif != null) {
                Log.d("SMS_TRY", "onCreate: startSMS")
                startSMSManager(smsNotif)
                sharedViewModel.setTutorClosed(true)

                return
            } else if (tutor) {
                val dialog = TutorBottomFragment()
                dialog.show(supportFragmentManager, "TUTOR_TAG")
            } else
                sharedViewModel.setTutorClosed(true)
        }

        // A fresh start with a menu id returned above, so a non -1 menuId reaches here only after
        // recreation.
        subscribeShareObservers(menuId, tutor)
        FirebaseAnalytics.getInstance(this).logEvent("home_displayed", null)
    }

    private fun subscribeShareObservers(menuId: Int, tutor: Boolean) {
        // With the tutorial enabled, afterTutorial runs when the tutorial interstitial is
        // dismissed, or at once if there is no interstitial.
        sharedViewModel.isTutorClosed.observe(this) { isClosed ->
             if (isClosed) {
                  if (tutor)
                      showIntersAd(Runnable { afterTutorial() }, "byelab_tutorial_inters")
                  else
                      afterTutorial()
             }
        }
        // Redirects only when menuId is not -1, which per the returns above happens only on a
        // recreated activity.
        sharedViewModel.isPremiumClosed.observe(this) { isClosed ->
            if (isClosed && menuId != -1)
                redirect(menuId, false)
        }
    }

    /**
     * Each ad takes a remote-config enable key followed by the config keys of its ids, and a tag
     * for its placement.
     */
    private fun configAds() {
        banner = AdMostBanner.Builder(this)
            .setEnabled("banner_enabled", "admost_app_id", "banner_id")
            .setTag("main_banner")
            .setPreload(true)
            .build()
        mInters = AdMostInterstitial.Builder(this)
            .init()
            .setEnabled("main_inters_enabled", "admost_app_id", "inters_id")
            .setTag("main_inters")
            .setActivity(this)
            .setImpressionCallback(MyApp.impressionCallBack)
            .build()
        rewardedAd = AdMostRewarded.Builder(this)
            .setEnabled("rew_inters", "admost_app_id", "admost_rewarded_inters_zone_id")
            .setTag("main_rewarded")
            .setImpressionCallback(MyApp.impressionCallBack)
            .build()

        // Fills MyApp.largeNative; until it is set, loadNative, showListNative and setNativeAd do
        // nothing through the safe calls.
        MyApp.loadLargeNative(this)
    }

    private fun afterTutorial() {
        // The premium dialog is shown only once the consent listener reports onConsent.
        ConsentHelper.showDialog(this, false, object : ConsentListener {
            override fun onConsent() {
                Firebase.analytics.logEvent("user_at_home", null)
                show(this@MainActivity, "APP_OPEN_NO_ADS")
            }
        })
    }

    fun setNativeAd(container: LinearLayout) {
        MyApp.largeNative?.show(this, container)
    }

    /**
     * On home, Back asks to confirm exit instead of closing; on other destinations it goes back as
     * usual.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.home_fragment)
            showExitDialog()
        else
            super.onBackPressed()
    }


    /**
     * The ad applies the inters_frequency_main frequency; when mInters is null the onDismiss
     * runnable still runs, so callers never stall.
     */
    internal fun showIntersAd(onDismiss: Runnable? = null, adTag: String? = null) {
        val ad = mInters
        if (ad != null) {
            ad.showWithFrequency("inters_frequency_main", onDismiss, adTag)
        } else {
            onDismiss?.run()
        }
    }

    /**
     * Runs on every navigation change, re-reading remote config each time, so the premium button
     * follows the current active state.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        binding.toolbarTitle.text = destination.label
        binding.btnPremium.visibility =
            if (RemoteConfigHelper.getInstance(this).isActive()) View.VISIBLE else View.GONE
        binding.btnProfile.setImageResource(
            if (destination.id == R.id.profile_fragment) R.drawable.ic_home else R.drawable.ic_profile
        )
    }

    private fun showExitDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        // The transparent window background lets the dialog_exit layout's own shape show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))


        alertDialog.show()

        val tvNo = dialogView.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)

        tvNo.setOnClickListener {
            alertDialog.dismiss()
        }

        tvYes.setOnClickListener {
            alertDialog.dismiss()
            // Dismissing before finish keeps the dialog from outliving the activity window.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        Firebase.analytics.logEvent("user_at_subscription", null)
    }

    /**
     * hasIntersAd seeds showInters; nav_sms and nav_home clear it. For example,
     * redirect(R.id.nav_ringtone, true) starts RingtoneActivity and then shows the interstitial.
     * redirect(R.id.nav_sms, true) shows none here, because startSMSManager shows its own before
     * SmsActivity. An unknown id starts nothing, but the interstitial still shows when hasIntersAd
     * is true.
     */
    fun redirect(id: Int, hasIntersAd: Boolean) {
        var showInters = hasIntersAd
        when (id) {
            R.id.nav_fakecall -> FakeMainActivity.start(this, fakeMainConfigure)
            R.id.nav_sms -> {
                startSMSManager(); showInters = false
            }
            R.id.nav_call_blocker -> QuasaVelActivity.start(this, quasaVelConfigure)
            // Profile stays inside the navigation graph, unlike the other ids, which start
            // separate activities.
            R.id.profile_fragment -> navController.navigate(R.id.profile_fragment)
            R.id.nav_edge_lighting -> startEdge()
            R.id.nav_call_screen -> ZalviTraActivity.start(this, zalviTraConfiguration)
            R.id.nav_ringtone -> RingtoneActivity.start(this, ringtoneConfigure)
            R.id.nav_chanim -> ChAnimActivity.start(this, chanimConfigure)
            R.id.nav_home -> showInters = false
        }
        if (showInters) {
            if (id != R.id.nav_sms)
                showIntersAd()
        }
    }

    fun startEdge() {
        // Without the live wallpaper feature the compatibility dialog is shown and
        // EdgeMainActivity is not started.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) {
            val fragment = CompatibilityDialog()
            fragment.show(supportFragmentManager, "COMPATIBILITY_TAG")
        } else
            EdgeMainActivity.start(this, dordaVoConfiguration)
    }

    fun startSMSManager(notification: String? = null) {
        // A notification opens SmsActivity at once with no interstitial; otherwise SmsActivity
        // opens from the interstitial's dismiss runnable.
        if (notification != null) {
            SmsActivity.start(this, smsConfigure, notification)
        } else {
            showIntersAd(Runnable {
                SmsActivity.start(this, smsConfigure)
            })
        }
    }

    /**
     * Shared by both popup flows; each flow replaces its callback before showing, so only the
     * latest flow's callback gets the reward.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Carries the reward result from the reward callback to the dismiss runnable of the fake-call
     * popup, which resets it to false.
     */
    var rewardEarned = false

    /**
     * The module callback only ever receives false: once when the reward is earned, or when the
     * premium dialog closes with continueExecution true.
     */
    override fun showPopup(activity: Activity, callback: Consumer<Boolean>?) {
        show(
            activity = activity,
            adMostTag = "module",
            onRewarded = object : SubscriptionDialog.WatchRewardedListener {
                override fun onRewarded() {
                    // Each call replaces the shared reward callback; the module callback receives
                    // false once the reward is earned.
                    rewardedAd?.callback = object : RewardCallback {
                        override fun onRewardEarned(isEarned: Boolean) {
                            if (isEarned) callback?.accept(false)
                        }
                    }
                    // The cast throws if the module passes an activity that is not a
                    // FragmentActivity.
                    RewardCountdownDialog.show(
                        activity as FragmentActivity,
                        object : RewardCountdownDialog.CompletionListener {
                            override fun onCountdownFinished() {
                                // Once the countdown ends the rewarded ad is shown.
                                rewardedAd?.showRewardedAd(Runnable {})
                            }
                        }
                    )
                }
            },
            onDismiss = object : SubscriptionDialog.DismissListener {
                override fun onDismiss(continueExecution: Boolean) {
                    if (continueExecution)
                        callback?.accept(false)
                }
            }
        )
    }

    /**
     * The ad flag is ignored; the start button is enabled whether or not an ad was shown.
     */
    override fun finished(ad: Boolean) {
        sharedViewModel.updateStartButtonState(true)
    }

    /**
     * Each access builds a new configuration, passing this activity as context and as ad listener,
     * plus a popup that skips the premium dialog.
     */
    internal val fakeMainConfigure: FakeCallConfigure
        get() = FakeCallConfigure(
            this,
            MyApp.CONFIGS_FAKECALL,
            this,
            MyApp.NATIVE_CONFIGS_FAKECALL,
            object : AdModule.PopupListener {
                // The countdown leads straight to the rewarded ad, and callback gets the earned
                // flag after the ad closes. For example, earned true gives accept(true) and then
                // resets rewardEarned to false, so the next popup starts from false.
                override fun showPopup(activity: Activity, callback: Consumer<Boolean>?) {
                    rewardedAd?.callback = object : RewardCallback {
                        override fun onRewardEarned(isEarned: Boolean) {
                            rewardEarned = isEarned
                        }
                    }
                    RewardCountdownDialog.show(
                        activity as FragmentActivity,
                        object : RewardCountdownDialog.CompletionListener {
                            override fun onCountdownFinished() {
                                rewardedAd?.showRewardedAd(Runnable {
                                    callback?.accept(rewardEarned)
                                    rewardEarned = false
                                })
                            }
                        }
                    )
                }
            }
        )

    /**
     * Like the getters below, it builds a new module each time from its MyApp config; the ones
     * given this a second time also receive it as ad listener.
     */
    internal val quasaVelConfigure: QuasaVelModule
        get() = QuasaVelModule(this, MyApp.CONFIGS_CALL_BLOCKER)

    internal val chanimConfigure: ChAnimModule
        get() = ChAnimModule(this, MyApp.CONFIGS_CHANIM)

    internal val smsConfigure: SmsConfigure
        get() = SmsConfigure(this, MyApp.CONFIGS_SMS)

    internal val zalviTraConfiguration: ZalviTraConfig
        get() = ZalviTraConfig(this, MyApp.CONFIGS_COLOR_CALL, this)

    internal val dordaVoConfiguration: DordaVoModule
        get() = DordaVoModule(this, MyApp.CONFIGS_EDGE_LIGHTING, this)

    internal val ringtoneConfigure: RingtoneConfiguration
        get() = RingtoneConfiguration(this, MyApp.CONFIGS_RINGTONE)
}
