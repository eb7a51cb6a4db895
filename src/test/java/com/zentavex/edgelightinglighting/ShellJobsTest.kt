/*
 * Robolectric tests that start the app through ShellRun, then click through its screens and check
 * what it did through Robolectric shadows: started intents, posted notifications, scheduled
 * alarms, toasts and showing dialog fragments. Each test begins with ShellRun.main, which launches
 * IntroActivity and builds the MainActivity it starts, or with ShellRun.home, which also clicks
 * past the tutorial, the consent and the paywall. ShellRun.click performs the click and then idles
 * the main looper, so each assertion sees the result of the click before it. The modules map holds
 * the activity class each menu id must open, and sh2, sh3 and cs1 all check against it.
 */
package com.zentavex.edgelightinglighting

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ViewGroup
import java.io.File
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.billing.BillingManager
import com.dalrevio.notif.PeriodicNotif
import com.github.byelab.admost.AdMostRewarded
import com.github.lanvotor.helper.RemoteConfigHelper
import com.revenuecat.purchases.Purchases
import com.zentavex.edgelightinglighting.ShellRun.click
import com.zentavex.edgelightinglighting.ShellRun.dialogView
import com.zentavex.edgelightinglighting.ShellRun.dialogs
import com.zentavex.edgelightinglighting.ShellRun.idle
import com.zentavex.edgelightinglighting.ShellRun.nextStarted
import com.zentavex.edgelightinglighting.ShellRun.shown
import com.zalvitra.CardHolder
import com.calmezo.activity.FakeMainActivity
import com.zentavex.edgelightinglighting.activity.MainActivity
import com.zentavex.edgelightinglighting.model.MainMenuItem
import com.zentavex.edgelightinglighting.subs.SubscriptionDialog
import com.zentavex.edgelightinglighting.ui.dialog.CompatibilityDialog
import com.zentavex.edgelightinglighting.ui.dialog.EditNameDialog
import com.zentavex.edgelightinglighting.ui.dialog.TutorBottomFragment
import com.zentavex.edgelightinglighting.utils.UserSettings
import com.rate.RateDialog
import admost.sdk.base.AdMostRemoteConfig
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.zentavex.edgelightinglighting.viewmodel.SharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * Read again on every access, so it always gives the current test's application; the cast to
     * MyApp is needed for calls such as initRemoteNotif.
     */
    private val app get() = ShellRun.app as MyApp

    /** The module each home tile, card and notification item opens. */
    private val modules = mapOf(
        R.id.nav_fakecall to "com.calmezo.activity.FakeMainActivity",
        R.id.nav_ringtone to "com.evnelia.RingtoneActivity",
        R.id.nav_edge_lighting to "com.dordavo.activity.EdgeMainActivity",
        R.id.nav_call_screen to "com.zalvitra.ZalviTraActivity",
        R.id.nav_sms to "com.zenrovel.SmsActivity",
        R.id.nav_call_blocker to "com.quasavel.ui.quasavel.QuasaVelActivity",
        R.id.nav_chanim to "com.renrenix.chanim.activities.ChAnimActivity"
    )

    /**
     * Must run before any activity is built, because ShellRun.hosts installs the Firebase start-up
     * provider and the contacts provider the app expects. The live wallpaper feature is switched
     * on so that the edge lighting menu id opens its module; sh7 switches it off to reach the
     * CompatibilityDialog.
     */
    @Before
    fun setUp() {
        ShellRun.hosts()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
    }

    /**
     * getNotification(id) on this shadow gives null when nothing with that id is posted, which the
     * null checks in sh4 and sh8 depend on.
     */
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun sh1_startFromLauncherReachesHomeGrid() {
        // No activity has started yet, so Adjust, Purchases and notification 7301 with its six
        // actions must all be set up while the application is being created.
        assertEquals("standintoken", Adjust.config!!.appToken)
        assertFalse(Purchases.sharedInstance.customerInfo.entitlements["premium"]?.isActive ?: false)
        assertEquals(6, notifications().getNotification(7301).actions.size)

        val main = ShellRun.main()
        assertTrue(RemoteConfigHelper.getInstance(app).isActive())
        assertNotNull(main.shown<TutorBottomFragment>())
        // The first tap on text_next_start is Continue and the second is Start. Then button1
        // answers the consent and image_close closes the paywall.
        repeat(2) { click(dialogView(R.id.text_next_start)) }
        click(dialogView(android.R.id.button1))
        click(dialogView(R.id.image_close))
        val grid = main.findViewById<RecyclerView>(R.id.rv_main_menu)
        // There is one more item than there are MainMenuItem values, because the grid also holds
        // the view-type-1 slot that sh2 skips.
        assertEquals(MainMenuItem.values().size + 1, grid.adapter!!.itemCount)
        assertEquals("Home", main.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun sh2_eachTileOpensItsModule() {
        val main = ShellRun.home()
        val grid = main.findViewById<RecyclerView>(R.id.rv_main_menu)
        val opened = mutableListOf<String?>()
        for (position in 0 until grid.adapter!!.itemCount) {
            // RecyclerView only lays out holders near the visible area. Without the scroll and
            // idle, findViewHolderForAdapterPosition would give null and the !! below would throw.
            grid.scrollToPosition(position)
            idle()
            val tile = grid.findViewHolderForAdapterPosition(position)!!.itemView
            // The holder is fetched before this check, so the type-1 slot must also have a
            // laid-out view.
            if (grid.adapter!!.getItemViewType(position) == 1) continue
            click(tile)
            // A RateDialog can come up after a tile tap. It is closed through its negative button
            // so that the next tile can be reached.
            main.shown<RateDialog>()?.let { click(dialogView(android.R.id.button2)) }
            // nextStartedActivity removes the intent it returns, so each pass records only the
            // start caused by its own tap. If nothing started, it records null.
            opened += nextStarted()?.component?.className
        }
        // The grid must list its tiles in MainMenuItem order. A menu id missing from modules maps
        // to null, so that tile must start nothing.
        assertEquals(MainMenuItem.values().map { modules[it.viewId] }, opened)
    }

    @Test
    fun sh3_notificationItemsCardsAndSmsNotificationOpenTheirModules() {
        // The saved intent is the plain Intent wrapped in each action's PendingIntent. This lets
        // the same launch path test the notification items and the cards.
        val items = notifications().getNotification(7301).actions.map { shadowOf(it.actionIntent).savedIntent }
        val cards = CardHolder.getCards().map { it.intent }
        assertEquals(6, cards.size)
        for (intent in items + cards) {
            // Every entry point goes through IntroActivity. The only thing that decides the module
            // is the MENU_ID_FOR_CLICKS extra.
            assertEquals(IntroActivityName, intent.component!!.className)
            ShellRun.main(intent)
            // ShellRun.main has already taken the MainActivity start off the queue, so this start
            // is the one MainActivity made. An intent without the extra gives -1, which maps to
            // null, so nothing may start.
            assertEquals(modules[intent.getIntExtra(MyApp.MENU_ID_FOR_CLICKS, -1)], nextStarted()?.component?.className)
        }
        // The launcher intent with the sms_notif_click extra must open SmsActivity, and the number
        // must be copied into its address extra.
        val sms = Intent(ShellRun.launcherIntent()).putExtra("sms_notif_click", "+15550100")
        ShellRun.main(sms)
        val started = nextStarted()!!
        assertEquals("com.zenrovel.SmsActivity", started.component!!.className)
        assertEquals("+15550100", started.getStringExtra("address"))
    }

    @Test
    fun sh4_profileEditsNameCropsPhotoSwitchesNotificationAndOpensPaywall() {
        val main = ShellRun.home()
        click(main.findViewById(R.id.btn_profile))
        assertEquals("Profile", main.findViewById<TextView>(R.id.toolbar_title).text)

        // an empty name leaves the hint, so the row keeps a width to tap
        for (name in listOf("", "Ada")) {
            click(main.findViewById(R.id.txtName))
            // The text is typed straight into the dialog fragment's edt_user field, and btn_save
            // then applies it.
            main.shown<EditNameDialog>()!!.requireView().findViewById<TextView>(R.id.edt_user).text = name
            click(dialogView(R.id.btn_save))
            // The first pass saves "" and still needs txtName to have a width, because the next
            // pass taps it again.
            assertTrue(main.findViewById<TextView>(R.id.txtName).width > 0)
        }
        assertEquals("Ada", main.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Ada", UserSettings.getOrCreate(main).profileName)

        // the photo picked from the gallery (images granted as from SDK 33) goes to the crop
        // screen, whose result becomes the profile picture
        val photo = File(app.cacheDir, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The permission is granted beforehand so that the upload tap goes on to the
        // ACTION_GET_CONTENT request checked next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(main.findViewById(R.id.btnUpload))
        // This takes the picker request off the queue. receiveResult then hands main a result as
        // if the photo file had been chosen.
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // The crop request is only peeked at. The same intent is built into a real activity and
        // also passed to receiveResult as the request the result answers.
        val cropIntent = shadowOf(main).peekNextStartedActivityForResult().intent
        val crop = ShellRun.build<Activity>(cropIntent)
        // The control is reached by position, as the second child of the crop screen's root
        // layout, not by an id.
        click(((crop.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(1))
        // The crop activity's own result intent goes back to main. This is what writes
        // profileImage in UserSettings.
        shadowOf(main).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        idle()
        val saved = Uri.parse(UserSettings.getOrCreate(main).profileImage)
        assertEquals(20, BitmapFactory.decodeFile(saved.path).width)

        // The switch works both ways: one tap cancels notification 7301 and the next posts it
        // again.
        click(main.findViewById(R.id.swNotif))
        assertNull(notifications().getNotification(7301))
        click(main.findViewById(R.id.swNotif))
        assertNotNull(notifications().getNotification(7301))

        click(main.findViewById(R.id.btnRemoveAds))
        // The paywall opened from the profile gets the adMostTag "profile" in its arguments. sh6
        // checks the start-up paywall's tag.
        assertEquals("profile", main.shown<SubscriptionDialog>()!!.requireArguments().getString("adMostTag"))
    }

    @Test
    fun sh5_paywallBuysOnlyWhenTheStoreCompletesThePurchase() {
        val main = ShellRun.home()
        MainActivity.show(main, "test")
        idle()
        val paywall = main.shown<SubscriptionDialog>()!!
        val products = paywall.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        // The paywall lists three store products.
        assertEquals(3, products.adapter!!.itemCount)

        // Nothing has made the store complete this purchase, so it fails: a toast appears and the
        // paywall stays open.
        click(dialogView(R.id.text_go_premium))
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast())
        assertTrue(paywall.dialog!!.isShowing)

        // After this call the next go-premium tap succeeds. isActive, which is true on a fresh
        // start (see ad2), then drops to false and the paywall closes.
        BillingManager.completeNextPurchase()
        click(dialogView(R.id.text_go_premium))
        assertFalse(RemoteConfigHelper.getInstance(app).isActive())
        assertNull(main.shown<SubscriptionDialog>())

        // the subscriber's "manage subscription" opens the store's page
        click(main.findViewById(R.id.btn_profile))
        click(main.findViewById(R.id.btnSubscDetails))
        // btn_go_link in the subscription details dialog must start an ACTION_VIEW intent.
        click(dialogView(R.id.btn_go_link))
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
    }

    @Test
    fun sh5_watchAdFromPaywallReachesTheModuleCallback() {
        val main = ShellRun.home()
        val results = mutableListOf<Boolean>()
        // The callback adds each result it reports to results. The fake call module's popup is
        // used first, with the reward earned.
        main.fakeMainConfigure.showPopup(main) { results += it }
        idle()
        AdMostRewarded.earnNextReward()
        // idle(5) moves the looper clock five seconds ahead before idling, so callbacks posted
        // with a delay also run.
        idle(5)
        assertEquals(listOf(true), results)

        // the other modules' popup: nothing unlocks unless the rewarded ad is watched
        repeat(2) { watched ->
            main.showPopup(main) { results += it }
            idle()
            // watched is 0 and then 1. A reward is set up only in the second round, before
            // image_rewarded is tapped.
            if (watched == 1) AdMostRewarded.earnNextReward()
            click(dialogView(R.id.image_rewarded))
            idle(5)
        }
        // Together the two popup rounds add a single false after the true from the fake call
        // popup.
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun sh5_moduleWithAPopupStillUnlocksAfterAModuleWithoutOneIsOpened() {
        val main = ShellRun.home()
        // The redirect calls pass false for the same flag each time. The FakeMainActivity is built
        // from the first start, and then main redirects again to the call blocker.
        main.redirect(R.id.nav_fakecall, false)
        val fake = ShellRun.build<FakeMainActivity>(nextStarted()!!)
        main.redirect(R.id.nav_call_blocker, false)
        val results = mutableListOf<Boolean>()
        // The reward asked for by the fake call activity must still reach its callback after the
        // second redirect.
        fake.showRewardedAds { results += it }
        idle()
        AdMostRewarded.earnNextReward()
        idle(5)
        assertEquals(listOf(true), results)
    }

    @Test
    fun sh6_tutorialStartLeadsToConsentAndNoAdsOffer() {
        val main = ShellRun.main()
        // The same view is tapped twice: first as Continue, then as Start.
        val start = dialogView(R.id.text_next_start) as TextView
        click(start)
        // After the first tap the button must still be enabled, or the second tap would not close
        // the sheet.
        assertTrue(start.isEnabled)
        click(start)
        assertNull(main.shown<TutorBottomFragment>())
        click(dialogView(android.R.id.button1))
        assertEquals("APP_OPEN_NO_ADS", main.shown<SubscriptionDialog>()!!.requireArguments().getString("adMostTag"))
    }

    @Test
    fun sh7_backFromHomeAsksToExitAndEdgeNeedsLiveWallpaper() {
        val main = ShellRun.home()
        main.onBackPressed()
        idle()
        click(dialogView(R.id.tvNo))
        assertFalse(main.isFinishing)

        // Without the live wallpaper feature, the edge lighting entry shows CompatibilityDialog
        // and starts no activity.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, false)
        main.redirect(R.id.nav_edge_lighting, false)
        idle()
        val text = (main.shown<CompatibilityDialog>()!!.requireView() as ViewGroup).getChildAt(0)
        // The dialog text must be wider than 250 dp. At density 1 that is more than 250 px; at
        // density 2, more than 500 px.
        assertTrue(text.width > 250 * app.resources.displayMetrics.density)
        assertNull(nextStarted())
        click(dialogView(R.id.btn_ok))

        main.onBackPressed()
        idle()
        click(dialogView(R.id.tvYes))
        assertTrue(main.isFinishing)
    }

    @Test
    fun sh8_reminderIsScheduledAndOpensTheApp() {
        ShellRun.main()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The launch schedules a repeating alarm with an interval of one day.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // The receiver is called directly, as the alarm would call it, with an empty intent.
        PeriodicNotif().onReceive(app, Intent())
        val reminder = notifications().getNotification(PeriodicNotif.NOTIFICATION_ID)
        assertEquals("New Borderlight added \ud83d\ude0e", reminder.extras.getString("android.title"))
        // The reminder's content intent opens the app through IntroActivity, like the launcher
        // does.
        assertEquals(IntroActivityName, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun sh8_premiumUsersGetNoReminder() {
        // bought after a free start, whose alarm stays scheduled
        val main = ShellRun.home()
        MainActivity.show(main, "test")
        idle()
        BillingManager.completeNextPurchase()
        click(dialogView(R.id.text_go_premium))
        // The app is launched again after the purchase, so the receiver runs with the user already
        // subscribed.
        ShellRun.main()
        PeriodicNotif().onReceive(app, Intent())
        assertNull(notifications().getNotification(PeriodicNotif.NOTIFICATION_ID))

        // With premium active, this call leaves no alarm scheduled, and a receiver call after it
        // still posts nothing.
        app.initRemoteNotif(9)
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
        PeriodicNotif().onReceive(app, Intent())
        assertNull(notifications().getNotification(PeriodicNotif.NOTIFICATION_ID))
    }

    @Test
    fun cs1_dialIntentsGoThroughTheLauncherStartAndTheGalleryIsNotExported() {
        for (dial in listOf(Intent(Intent.ACTION_DIAL), Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")))) {
            assertEquals(IntroActivityName, app.packageManager.resolveActivity(dial, 0)!!.activityInfo.name)
            // ShellRun.build reads the intent's component, and the implicit dial intent has none.
            // It is made explicit here, with its action and data kept.
            ShellRun.main(Intent(dial).setClassName(app, IntroActivityName))
        }
        // The call screen module's activity must not be exported, so other apps cannot start it
        // directly.
        assertFalse(app.packageManager.getActivityInfo(ComponentName(app, modules[R.id.nav_call_screen]!!), 0).exported)
    }


    @Test
    fun ad1_moduleAdsReachMainActivityGatedByTheModuleKeys() {
        val main = ShellRun.main()
        val state = ViewModelProvider(main)[SharedViewModel::class.java]
        val module = main.fakeMainConfigure
        // Sets the start button state to false, runs the load, and returns the state afterwards. A
        // true result means the load itself set it.
        fun answered(load: () -> Unit): Boolean {
            state.updateStartButtonState(false)
            load()
            // The value is read without idling, so the load has to update the state synchronously.
            return state.tutorialStartButtonState.value!!
        }
        assertTrue(answered { module.loadNative(main, LinearLayout(main)) })
        assertTrue(answered { module.loadBottom(main, LinearLayout(main)) })
        var continued = false
        // With no idle between the call and the check, the interstitial path must call its
        // continuation synchronously.
        module.loadInters { continued = true }
        assertTrue(continued)

        // Setting these two keys to false in the ad config defaults makes the native and bottom
        // loads leave the start state false.
        AdMostRemoteConfig.getInstance().setDefaults(
            mapOf("native_fakecall_enabled" to false, "bottom_banner_fakecall_enabled" to false)
        )
        assertFalse(answered { module.loadNative(main, LinearLayout(main)) })
        assertFalse(answered { module.loadBottom(main, LinearLayout(main)) })
    }

    @Test
    fun ad2_remoteDefaultsAndPremiumFlags() {
        val config = RemoteConfigHelper.getInstance(app)
        // These are the values RemoteConfigHelper returns in a fresh test.
        assertEquals(3L, config.getLong("inters_frequency_main"))
        assertTrue(config.getBoolean("byelab_tutor_enable"))
        assertEquals("YOUR_ADMOST_APP_ID", config.getString("admost_app_id"))
        assertTrue(config.isActive())

        // Granting the premium entitlement before the app starts makes isPremium true and keeps
        // the tutorial sheet away.
        Purchases.sharedInstance.grantEntitlement("premium")
        ShellRun.main()
        assertTrue(config.isPremium())
        // This passes when no dialog is showing at all, or when the top dialog has no
        // text_next_start view.
        assertNull(dialogs().lastOrNull()?.findViewById(R.id.text_next_start))
    }

    companion object {
        /**
         * The launcher activity's class name, used to check every entry point by comparing
         * strings.
         */
        const val IntroActivityName = "com.zentavex.edgelightinglighting.activity.IntroActivity"
    }
}
