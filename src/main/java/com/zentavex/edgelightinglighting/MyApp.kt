/*
 * Application class that prepares app-wide services when the process starts. It sets remote-config
 * defaults, configures RevenueCat purchases, registers the call-end cards, starts Adjust tracking
 * and shows a persistent notification. Every card and notification item opens IntroActivity
 * carrying a menu id extra. The companion holds ad settings shared across screens: one impression
 * callback, a lazily built large native ad that is reused, and per-feature groups of remote-config
 * keys. IntroActivity later calls initRemoteNotif once Admost has initialized.
 */
package com.zentavex.edgelightinglighting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.multidex.MultiDexApplication
import com.torbero.AdjustTracker
import com.zalvitra.CardHolder
import com.github.byelab.admost.AdmostNative
import com.github.lanvotor.callbacks.AdImpressionCallback
import com.github.lanvotor.helper.ConfigInitializer
import com.github.lanvotor.helper.RemoteConfigHelper
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.NativeEnableKey
import com.github.lanvotor.nativead.NativeAd
import com.github.lanvotor.utils.Analytics
import com.zentavex.edgelightinglighting.activity.IntroActivity
import com.zentavex.edgelightinglighting.utils.RemoteConfig
import com.dalrevio.RemoteNotification
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.utils.staticnotif.StaticNotif
import com.utils.staticnotif.StaticNotifItem

class MyApp : MultiDexApplication() {

    companion object {
        /**
         * Intent extra key under which createIntent stores a nav menu id. IntroActivity reads it
         * with a default of -1 and copies it onto the MainActivity intent.
         */
        var MENU_ID_FOR_CLICKS = "menu_id"

        /**
         * Shared by every ad built with it. Each impression goes to both Analytics and
         * ByelabAdjust with the same CPM and revenue.
         */
        val impressionCallBack = object : AdImpressionCallback() {
            override fun onImpression(cpm: Double, revenue: Double) {
                Analytics.trackImpression(cpm, revenue)
                AdjustTracker.trackCpmEvents(cpm, revenue, "vf46gu", "dog5m4")

            }
        }

        /**
         * Cache for loadLargeNative. It stays null until the first call and is never reset here.
         */
        var largeNative: NativeAd? = null

        /**
         * Builds the ad only on the first call, and every later call returns the same object. Only
         * the first caller's activity reaches the builder. The ad is preloaded and reports
         * impressions through impressionCallBack. RemoteConfig.nativeAdPlacement is a pair: first
         * is passed as the remote key for the ad id, and second is the ad style.
         */
        fun loadLargeNative(activity: Activity): NativeAd {
            if (largeNative == null) {
                val placement = RemoteConfig.nativeAdPlacement
                largeNative = AdmostNative.Builder(activity)
                    .setRemoteKeys("home_native_enabled", "admost_app_id", placement.first)
                    .setTag("main_native_large")
                    .setAdStyle(placement.second)
                    .setImpressionCallback(impressionCallBack)
                    .setPreload(true)
                    .load()
            }
            return largeNative!!
        }

        /**
         * Each AdEnableKeys lists, in order, the interstitial toggle, the top banner toggle, the
         * bottom banner toggle and the frequency key. All groups share "inters_frequency_main", so
         * changing that one remote value changes interstitial frequency for every feature.
         */
        val CONFIGS_EDGE_LIGHTING = AdEnableKeys(
            "inters_edge_lighting_enabled",
            "top_banner_edge_lighting_enabled",
            "bottom_banner_edge_lighting_enabled",
            "inters_frequency_main"
        )

        val CONFIGS_COLOR_CALL = AdEnableKeys(
            "inters_color_call_enabled",
            "top_banner_color_call_enabled",
            "bottom_banner_color_call_enabled",
            "inters_frequency_main"
        )

        val CONFIGS_FAKECALL = AdEnableKeys(
            "inters_fakecall_enabled",
            "top_banner_fakecall_enabled",
            "bottom_banner_fakecall_enabled",
            "inters_frequency_main"
        )

        /**
         * Only the fake call feature has a separate native-ad toggle in this companion.
         */
        val NATIVE_CONFIGS_FAKECALL = NativeEnableKey("native_fakecall_enabled")

        val CONFIGS_CALL_BLOCKER = AdEnableKeys(
            "inters_call_blocker_enabled",
            "top_banner_call_blocker_enabled",
            "bottom_banner_call_blocker_enabled",
            "inters_frequency_main"
        )

        val CONFIGS_RINGTONE = AdEnableKeys(
            "inters_ringtone_enabled",
            "top_banner_ringtone_enabled",
            "bottom_banner_ringtone_enabled",
            "inters_frequency_main"
        )

        val CONFIGS_CHANIM = AdEnableKeys(
            "inters_charge_anim_enabled",
            "top_banner_charge_anim_enabled",
            "bottom_banner_charge_anim_enabled",
            "inters_frequency_main"
        )

        val CONFIGS_SMS = AdEnableKeys(
            "inters_sms_manager_enabled",
            "top_banner_sms_manager_enabled",
            "bottom_banner_sms_manager_enabled",
            "inters_frequency_main"
        )

    }

    /**
     * Six cards are passed to CardHolder in the order they are added. Unlike configStaticNotif,
     * the titles are passed as resource ids rather than resolved strings.
     */
    private fun configCallEndScreens() {
        val items = mutableListOf<CardHolder.CardItem>()
        items.add(
            CardHolder.CardItem(
                R.string.fake_call,
                R.drawable.card_fakecall,
                createIntent(R.id.nav_fakecall)
            )
        )
        items.add(
            CardHolder.CardItem(
                R.string.ringtones,
                R.drawable.card_ringtone,
                createIntent(R.id.nav_ringtone)
            )
        )
        items.add(
            CardHolder.CardItem(
                R.string.edge_lighting,
                R.drawable.card_edge_lighting,
                createIntent(R.id.nav_edge_lighting)
            )
        )
        items.add(
            CardHolder.CardItem(
                R.string.menu_call_screen,
                R.drawable.card_call_screen,
                createIntent(R.id.nav_call_screen)
            )
        )
        items.add(
            CardHolder.CardItem(
                R.string.sm_modul_name,
                R.drawable.card_sms,
                createIntent(R.id.nav_sms)
            )
        )
        items.add(
            CardHolder.CardItem(
                R.string.menu_call_blocker,
                R.drawable.card_call_blocker,
                createIntent(R.id.nav_call_blocker)
            )
        )
        CardHolder.initialize(items)
    }

    /**
     * Resolves each title with getString at startup. A locale change after this point is not
     * reflected in the shown notification.
     */
    private fun configStaticNotif() {
        val items = mutableListOf<StaticNotifItem>()
        items.add(
            StaticNotifItem(
                getString(R.string.menu_fakecall),
                R.drawable.notif_fakecall,
                createIntent(R.id.nav_fakecall)
            )
        )
        items.add(
            StaticNotifItem(
                getString(R.string.sm_modul_name),
                R.drawable.notif_sms,
                createIntent(R.id.nav_sms)
            )
        )
        items.add(
            StaticNotifItem(
                getString(R.string.edge_lighting),
                R.drawable.notif_edge_lighting,
                createIntent(R.id.nav_edge_lighting)
            )
        )
        items.add(
            StaticNotifItem(
                getString(R.string.call_screen),
                R.drawable.notif_call_screen,
                createIntent(R.id.nav_call_screen)
            )
        )
        items.add(
            StaticNotifItem(
                getString(R.string.menu_ringtone),
                R.drawable.notif_ringtone,
                createIntent(R.id.nav_ringtone)
            )
        )
        items.add(
            StaticNotifItem(
                getString(R.string.menu_call_blocker),
                R.drawable.notif_call_blocker,
                createIntent(R.id.nav_call_blocker)
            )
        )

        // Arguments are the background, the items, the logo and a black color. show() displays the
        // notification on every process start, because onCreate calls this method.
        StaticNotif.Builder(this)
            .setup(R.drawable.bg_radial_gradient2, items, R.drawable.logo, Color.BLACK)
            .show()
    }

    /**
     * Every entry point targets IntroActivity rather than the feature screen, so the intro flow
     * runs first. The nav resource id rides along as the extra. For example,
     * createIntent(R.id.nav_sms) later reaches MainActivity as MENU_ID_FOR_CLICKS = R.id.nav_sms.
     */
    private fun createIntent(menuId: Int) = Intent(this, IntroActivity::class.java)
        .putExtra(MENU_ID_FOR_CLICKS, menuId)

    /**
     * The notification is disabled for premium users, based on RemoteConfigHelper's isPremium at
     * the moment of the call. The hours value comes from RemoteConfig.remoteNotifHour in
     * IntroActivity.
     */
    fun initRemoteNotif(hours: Int) {
        RemoteNotification(this)
            .setIcon(R.drawable.notif_call_blocker)
            .setBackground(R.drawable.bg_radial_gradient2)
            .setEnabled(!RemoteConfigHelper.getInstance(this).isPremium())
            .setHour(hours)
            .start()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first so that remote-config reads made by the later steps and by activities see the
        // defaults.
        ConfigInitializer(this).setDefaults(RemoteConfig.defaultValues)
        Purchases.debugLogsEnabled = true
        Purchases.configure(
            PurchasesConfiguration.Builder(this, this.getString(R.string.REVENUE_CAT_GOOGLE_API_KEY))
                .build()
        )
        configCallEndScreens()
        // Each of the four numeric resources must parse as a Long, or toLong throws and app
        // startup fails.
        AdjustTracker.AdjustBuilder(this).configure(
            getString(R.string.ADJUST_APP_TOKEN),
            getString(R.string.ADJUST_SECRET_ID).toLong(),
            getString(R.string.ADJUST_SECRET_INFO_1).toLong(),
            getString(R.string.ADJUST_SECRET_INFO_2).toLong(),
            getString(R.string.ADJUST_SECRET_INFO_3).toLong(),
            getString(R.string.ADJUST_SECRET_INFO_4).toLong(),
            null
        ).start()

        configStaticNotif()
    }

}
