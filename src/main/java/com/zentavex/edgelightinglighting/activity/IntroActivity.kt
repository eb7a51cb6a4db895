/*
 * Launch activity that decides how the app opens. It checks the premium purchase to switch ads on
 * or off, initializes Admost after layout, and only then schedules the remote notification. It
 * registers notification click listeners that log Firebase events. It then forwards the menu id
 * and SMS extras to MainActivity, either after a fixed delay when the intent is custom or through
 * an app-open interstitial.
 */
package com.zentavex.edgelightinglighting.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.billing.BillingHelper
import com.github.byelab.admost.AdmostInters
import com.github.byelab.admost.helper.AdmostHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zentavex.edgelightinglighting.MyApp
import com.zentavex.edgelightinglighting.databinding.ActivityIntroBinding
import com.zentavex.edgelightinglighting.utils.Logger
import com.zentavex.edgelightinglighting.utils.RemoteConfig
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.utils.AdUtils
import com.dalrevio.RemoteNotification
import com.dalrevio.notif.PeriodicNotif
import com.zenrovel.SmsConfigure
import com.zenrovel.util.NotificationHelper
import com.utils.AppInfoUtils
import com.utils.staticnotif.StaticNotif

@Suppress("SpellCheckingInspection")
class IntroActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIntroBinding

    /**
     * finish() removes the intro from the back stack, so Back from MainActivity does not return
     * here.
     */
    private fun navigateNext(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * Each of the three listeners logs one fixed Firebase event name with no parameters.
     */
    class SmsClickListener: NotificationHelper.ClickCallback {
        override fun onClick() {
            Firebase.analytics.logEvent("sms_notif_clicked", null)
        }
    }

    class PeriodicNotifClickListener: PeriodicNotif.ClickListener {
        override fun onClick() {
            Firebase.analytics.logEvent("periodic_notif_clicked", null)
        }
    }

    class StaticNotifClickListener : StaticNotif.ClickListener {
        override fun onClick() {
            Firebase.analytics.logEvent("static_notif_clicked", null)
        }
    }

    private fun notifClickEvents() {
        SmsConfigure.handleNotificationClick(this, SmsClickListener())
        RemoteNotification.setClickListener(this, PeriodicNotifClickListener())
        StaticNotif.setClickListener(this, StaticNotifClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        RemoteConfigHelper.run {
            val remoteConfig = getInstance(this@IntroActivity)
            // removeAds is true when "premium" is owned, which turns ads off in
            // RemoteConfigHelper.
            BillingHelper.checkPurchase("premium") { removeAds ->
                Logger.log("IntroActivity removeAds:$removeAds")
                remoteConfig.setAdsEnabled(!removeAds)
            }

            val byeLabHelper = getInstance(this@IntroActivity)
            // Initialize Admost once the content view is attached, then schedule the remote notification
            findRootView(this@IntroActivity).post {
                // When ads cannot be shown, Admost is not initialized. Because initRemoteNotif
                // runs only in its completion callback, the remote notification is not scheduled
                // either.
                if (AdUtils.canShowAds(this@IntroActivity)) {
                    AdmostHelper.initialize(
                        this@IntroActivity,
                        byeLabHelper.getString("admost_app_id")
                    ) {
                        (application as MyApp).initRemoteNotif(RemoteConfig.remoteNotifHour)
                    }
                }
            }

        }

        notifClickEvents()

        // A launcher start has no menu extra, so -1 is forwarded in that case.
        val destinationIntent = Intent(this, MainActivity::class.java)
        // Forward the id that was clicked in notification
        destinationIntent.putExtra(
            MyApp.MENU_ID_FOR_CLICKS,
            intent.getIntExtra(MyApp.MENU_ID_FOR_CLICKS, -1)
        )
        // Forward the sms_manager notif click
        intent.getStringExtra("sms_notif_click")?.run {
            destinationIntent.putExtra("sms_notif_click", this)
        }

        // Custom intents, such as notification taps, skip the app-open ad and wait 2000 ms before
        // navigating.
        if (AppInfoUtils.isCustomIntent(intent)) { // avoid opening ad
            Handler(Looper.getMainLooper()).postDelayed({
                navigateNext(destinationIntent)
            }, 2000)
        } else {
            AdmostInters.Builder(this)
                .setEnableKeys("app_open_start_enabled", "admost_app_id", "app_open_start_id")
                .setPlacementName("byelab_intro_inters")
                .setTimeProvider { AdUtils.getFirstOpenTime(this, 1664767718222L) }
                .build()
                .showAndStart(destinationIntent)

            // Preload large native
            MyApp.loadLargeNative(this)
        }
    }
}
