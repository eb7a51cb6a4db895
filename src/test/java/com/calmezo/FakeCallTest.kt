/*
 * Drives the fake-call module end to end under Robolectric. Each test launches FakeMainActivity
 * through its start method with a configuration whose ad roles are all one TestAds. It then works
 * the gender pages, caller lists, caller sheet, info popups, call screens, alarm receiver, timer
 * service and add-caller form. setUp resets notifications, config defaults, permissions, the
 * front-camera feature and the caller database. Lists load and picks are copied off the main
 * thread, so waitFor alternates main-looper idling with real sleeps until a condition holds, and
 * checks then read views, toasts, dialogs or the navigation destination.
 */
package com.calmezo

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import androidx.arch.core.internal.SafeIterableMap
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.calmezo.activity.FakeMainActivity
import com.calmezo.adapter.FakeCallerAdapter
import com.calmezo.model.FakeCallerModel
import com.calmezo.receiver.FakeCallTimerReceiver
import com.calmezo.room.AddedCallerDatabase
import com.calmezo.room.AddedCallerModel
import com.calmezo.service.TimerService
import com.calmezo.viewmodel.FakeAddCallerViewModel
import com.calmezo.viewmodel.FakeBaseCallerViewModel
import com.github.lanvotor.helper.ConfigInitializer
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.github.lanvotor.module.NativeEnableKey
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testsupport.Hosts

@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    /**
     * This is the application Robolectric builds for the test. Helpers reach system services,
     * preferences, files and the database through it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One TestAds per test instance fills every ad role in configure(), so its counters see calls
     * from the whole module.
     */
    private val ads = TestAds()

    /** The app's ad side as the module sees it: inters run their action at once, the popup answers [earned]. */
    class TestAds : AdModule.ModuleListener, AdModule.NativeLoader, AdModule.PopupListener {
        // Records the tag of each interstitial request, in order; fc2 expects exactly one entry
        // after a caller is tapped.
        val inters = mutableListOf<String?>()
        var popups = 0
        // This is the value handed to the popup's consumer; no test changes it from true.
        var earned = true
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            inters += defaultTag
            // The action runs synchronously, so no ad delays the navigation the tests check right
            // after a click.
            runnable?.run()
        }
        // The banner and native loaders do nothing, which leaves their layouts empty.
        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
        override fun loadNative(act: Activity, nativeLayout: LinearLayout) {}
        // Counts popups and answers at once with earned. fc2 expects one popup even with two
        // gender pages alive, and fc5 expects none for the short video.
        override fun showPopup(act: Activity, consumer: Consumer<Boolean>?) {
            popups++
            consumer?.accept(earned)
        }
    }

    @Before
    fun setUp() {
        Hosts.start()
        // the shell's shortcuts notification (MyApp) is not this module's
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // Turns on the fake-call interstitial key and rew_inters.
        // videoCallWithoutFrontCameraOnlyWarns sets rew_inters to false again.
        ConfigInitializer(app).setDefaults(mapOf("inters_fakecall_enabled" to true, "rew_inters" to true))
        // from SDK 33 the platform grants pictures and videos, never READ_EXTERNAL_STORAGE
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Every test starts with a front camera present; the camera tests switch it off
        // themselves.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true)
        // the database singleton outlives a test: bind it to this test's application, empty
        AddedCallerDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The clearing runs on a separate thread and is joined, so setUp returns only once the
        // tables are empty.
        thread { AddedCallerDatabase.getInstance(app).clearAllTables() }.join()
    }

    /**
     * Passes the one TestAds in all three roles, together with the interstitial, top-banner and
     * bottom-banner enable keys and a native key. The fourth AdEnableKeys argument is null.
     */
    private fun configure() = FakeCallConfigure(
        ads, AdEnableKeys("inters_fakecall_enabled", "top_banner_fakecall_enabled", "bottom_banner_fakecall_enabled", null),
        ads, NativeEnableKey("native_fakecall_enabled"), ads
    )

    /** As MainActivity.redirect does it, from an activity. */
    private fun startModule(): FakeMainActivity {
        // A bare Activity is set up only to call start from. start leaves its intent as the host's
        // next started activity, and the module activity is built from that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FakeMainActivity.start(host, configure())
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(FakeMainActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 300 times. Each round runs main-looper work due within 20 ms, checks the
     * condition, then sleeps 20 ms of real time so background threads can progress. That gives
     * about six seconds of each kind of time before failing with the latest toast as a hint.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /**
     * Creates a file in filesDir whose content is its own name, so a copy can be told apart later;
     * fc6 reads me.mp4 back this way.
     */
    private fun file(name: String) = File(app.filesDir, name).apply { writeText(name) }

    /**
     * Inserts an own caller whose last name is Own, so lists show "first Own". The image defaults
     * to a real file, and fc1 passes a path that does not exist to check that such a caller is
     * left out.
     */
    private fun addCaller(first: String, gender: String, image: String = file("$first.png").path) {
        val caller = AddedCallerModel(0, first, "Own", gender, "5550100", image, file("bg.png").path, file("v.mp4").path)
        thread { AddedCallerDatabase.getInstance(app).addedCallerDao().insert(caller) }.join()
    }

    /**
     * Runs main-looper tasks due within ms of looper time; with 0 it runs only what is already
     * due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Creates and binds a fresh holder for each position instead of reading laid-out rows, so
     * items off screen count too. Each entry reads "first last".
     */
    private fun names(list: RecyclerView): List<String> {
        val adapter = list.adapter as FakeCallerAdapter
        return (0 until adapter.itemCount).map {
            val holder = adapter.onCreateViewHolder(list, 0)
            adapter.onBindViewHolder(holder, it)
            "${holder.textFirstNameCaller.text} ${holder.textLastNameCaller.text}"
        }
    }

    private fun navHost(activity: FakeMainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_fake_host_fragment)!!.childFragmentManager

    /**
     * The last fragment the nav host holds is the screen being shown.
     */
    private fun screen(activity: FakeMainActivity): Fragment = navHost(activity).fragments.last()

    /**
     * The !! fails the test if no destination is current.
     */
    private fun destination(activity: FakeMainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_fake_host_fragment) as NavHostFragment)
            .navController.currentDestination!!.id

    /**
     * Expected media URL for a bundled clip, built from the content.server.url system property.
     */
    private fun media(name: String) = System.getProperty("content.server.url") + "media/fakecall/" + name

    /** The pager page at [position] once it is shown (FragmentStateAdapter tags pages "f<position>"). */
    private fun page(activity: FakeMainActivity, position: Int): Fragment {
        val main = screen(activity)
        // The page fragment is created only once the looper runs after currentItem changes, hence
        // the wait that follows.
        main.requireView().findViewById<ViewPager2>(R.id.fake_view_pager).currentItem = position
        waitFor("page $position") { main.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f$position")!!
    }

    private fun list(activity: FakeMainActivity, position: Int, size: Int): RecyclerView {
        val list = page(activity, position).requireView().findViewById<RecyclerView>(R.id.fake_recycler_view)
        // Waits for the exact count because the entries arrive asynchronously. For example, one
        // own male caller plus Adam Stone and Boris Hale gives 3.
        waitFor("$size callers") { names(list).size == size }
        return list
    }

    /** Taps a caller (the list's interstitial runs first) and returns the caller sheet's view. */
    private fun openSheet(activity: FakeMainActivity, list: RecyclerView, index: Int): View {
        val adapter = list.adapter as FakeCallerAdapter
        val holder = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, index)
        // performClick runs the listener the adapter set on this detached holder. Then idle lets
        // the sheet fragment commit before it is looked up by its tag.
        holder.rootCaller.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("fake_bottom_tag")!!.requireView()
    }

    private fun click(view: View, id: Int, times: Int = 1) {
        // All taps happen before a single idle. fc2 taps plus 61 times to check that the count
        // stops at 60.
        repeat(times) { view.findViewById<View>(id).performClick() }
        idle()
    }

    /**
     * Draws into an offscreen bitmap of the view's size so that draw-driven animation advances.
     * The view must be laid out with a nonzero size, or createBitmap throws.
     */
    private fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /**
     * Returns the newest AlertDialog, which is the info popup that precedes a call.
     */
    private fun popup(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun gotIt() {
        // Idles after the click so the navigation the popup starts can complete.
        popup().findViewById<View>(R.id.text_got_it).performClick()
        idle()
    }

    private fun videoUri(activity: FakeMainActivity) =
        shadowOf(screen(activity).requireView().findViewById<VideoView>(R.id.video_view)).videoURIString

    @Test
    fun fc1_listsShowOwnCallersFirstThenServerCallersOfTheTabsGender() {
        // Eve is female and Max and Gone are male, but Gone's image file does not exist. The male
        // list of three therefore shows Max first, then Adam Stone and Boris Hale, without Gone.
        addCaller("Eve", "female")
        addCaller("Max", "male")
        addCaller("Gone", "male", image = File(app.filesDir, "missing.png").path)
        val activity = startModule()
        assertEquals(listOf("Max Own", "Adam Stone", "Boris Hale"), names(list(activity, 0, 3)))
        assertEquals(listOf("Eve Own", "Clara Wood", "Dina Frost"), names(list(activity, 1, 3)))
    }

    @Test
    fun eachListObservesItsCallersOnceHoweverOftenTheyChange() {
        val activity = startModule()
        val page = page(activity, 0)
        list(activity, 0, 2)
        addCaller("Max", "male")
        list(activity, 0, 3)
        addCaller("Leo", "male")
        list(activity, 0, 4)
        // ViewModelProvider(page) returns the page's existing ViewModels. After two inserts, each
        // LiveData must still hold exactly one observer.
        val own = ViewModelProvider(page)[FakeAddCallerViewModel::class.java].getAddedCallersByGender()
        val server = ViewModelProvider(page)[FakeBaseCallerViewModel::class.java].getCallerList()
        // mObservers is LiveData's internal observer map, read by reflection; its size is the
        // number of registered observers.
        assertEquals(listOf(1, 1), listOf(own, server).map { ReflectionHelpers.getField<SafeIterableMap<*, *>>(it, "mObservers").size() })
    }

    @Test
    fun listsOpenOverTheDatabaseOfTheFirstVersion() {
        // Closes and forgets the open database, so its file can be replaced by one written with
        // plain SQLite.
        AddedCallerDatabase.getInstance(app).close()
        AddedCallerDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        app.deleteDatabase("added_caller_database")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("added_caller_database"), null).run {
            // Creates the version 1 table by hand and marks the file as version 1, so the module
            // has to open a database written at that version.
            execSQL("CREATE TABLE added_called_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, callerFirstName TEXT NOT NULL, callerLastName TEXT NOT NULL, callerGender TEXT NOT NULL, callerNumber TEXT NOT NULL, callerImagePath TEXT NOT NULL, callerBackGroundPath TEXT NOT NULL, callerVideoPath TEXT NOT NULL)")
            version = 1
            close()
        }
        val activity = startModule()
        // The old table holds no own callers, so only Adam Stone and Boris Hale appear.
        assertEquals(listOf("Adam Stone", "Boris Hale"), names(list(activity, 0, 2)))
    }

    @Test
    fun fc2_sheetCountsZeroToSixtyAndTheLongVideoComesAfterTheRewardedAd() {
        val activity = startModule()
        // Page 1 holds the female list, and index 0 is Clara Wood.
        val sheet = openSheet(activity, list(activity, 1, 2), 0)
        assertEquals(listOf<String?>("m_fakecall_inters"), ads.inters)
        val sec = sheet.findViewById<TextView>(R.id.text_sec)
        assertEquals("Clara Wood", sheet.findViewById<TextView>(R.id.text_name_caller).text.toString())
        // Minus at zero keeps the count at zero, which shows as fake_now with the seconds label
        // hidden.
        click(sheet, R.id.btn_minus)
        assertEquals(app.getString(R.string.fake_now), sec.text.toString())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.text_sec_translate).visibility)
        // Sixty-one taps from zero stop at 60, the upper bound.
        click(sheet, R.id.btn_plus, 61)
        assertEquals("60", sec.text.toString())
        click(sheet, R.id.btn_minus, 60)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.video_call_long).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.video_call).visibility)

        // The long video goes through the rewarded popup, which TestAds answers true at once. The
        // info popup's got-it then opens the video call screen, and accepting there plays the long
        // clip.
        click(sheet, R.id.video_call_long)
        assertEquals(1, ads.popups) // one rewarded ad, though both gender pages are alive
        gotIt()
        assertEquals(R.id.videoCallScreenFragment, destination(activity))
        click(screen(activity).requireView(), R.id.image_accept)
        assertEquals(media("woman1_long.mp4"), videoUri(activity))
    }

    @Test
    fun fc3_delayedCallSetsAnExactAlarmWhoseReceiverBringsTheCallScreenUp() {
        val activity = startModule()
        val sheet = openSheet(activity, list(activity, 0, 2), 1)
        // Five taps set a five-second delay, which the popup's text then reports.
        click(sheet, R.id.btn_plus, 5)
        click(sheet, R.id.voice_call)
        assertTrue(popup().findViewById<TextView>(R.id.text_info).text.contains("5 seconds"))
        // Ticking the box here is what the last part of the test relies on.
        popup().findViewById<View>(R.id.popup_check_box).performClick()
        gotIt()
        // Confirming a delayed call finishes the module activity; the call returns only through
        // the alarm.
        assertTrue(activity.isFinishing)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() asserts there is exactly one alarm. Its trigger must fall 4 to 5 seconds ahead,
        // which allows for time spent since scheduling.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 4000..5000)

        // Firing delivers the alarm's broadcast, and idle(5000) lets the receiver run.
        alarms.fireAlarm(alarm)
        idle(5000)
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(TimerService::class.java.name, serviceIntent.component!!.className)
        // Robolectric records startService without running the service, so the service is built
        // and started by hand from the captured intent.
        Robolectric.buildService(TimerService::class.java, serviceIntent).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // The notification's full-screen PendingIntent holds the intent that reopens the module on
        // the voice call screen with Boris Hale, male index 1.
        val callIntent = shadowOf(notification.fullScreenIntent).savedIntent
        val called = Robolectric.buildActivity(FakeMainActivity::class.java, callIntent).setup().get()
        idle()
        assertEquals(R.id.voiceCallScreenFragment, destination(called))
        assertEquals("Boris Hale", screen(called).requireView().findViewById<TextView>(R.id.text_caller_name).text.toString())
        // "don't show again" was ticked: the next call starts without the popup
        val again = startModule()
        openSheet(again, list(again, 0, 2), 0).findViewById<View>(R.id.voice_call).performClick()
        idle()
        assertEquals(R.id.voiceCallScreenFragment, destination(again))
    }

    /** What startCallTimer leaves for the alarm: a long video call with Ida Moss. */
    private fun saveTimerVideoCall() {
        // Writes the caller as Gson JSON, with fake_is_short_video as the string "false". commit()
        // writes synchronously, so the receiver sees the values at once.
        val caller = FakeCallerModel("Ida", "Moss", "female", "p", "b", "short.mp4", "long.mp4")
        app.getSharedPreferences("fake_call_shared_pref", Context.MODE_PRIVATE).edit()
            .putString("fake_start_timer_model", com.google.gson.Gson().toJson(caller))
            .putString("fake_is_short_video", "false").commit()
    }

    @Test
    fun belowAndroid10TheAlarmOpensTheSavedVideoCallDirectly() {
        saveTimerVideoCall()
        val sdk = Build.VERSION.SDK_INT
        // Sets SDK_INT to Android 9 by reflection. The finally block restores it so later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            app.sendBroadcast(Intent(app, FakeCallTimerReceiver::class.java)
                .putExtra("fake_start_timer_receiver", "fake_open_video_call").putExtra("fake_configure", configure()))
            idle()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // No service is started below Android 10; instead the receiver starts the activity itself,
        // which needs FLAG_ACTIVITY_NEW_TASK from a non-activity context.
        assertNull(shadowOf(app).nextStartedService)
        val callIntent = shadowOf(app).nextStartedActivity
        assertTrue(callIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val called = Robolectric.buildActivity(FakeMainActivity::class.java, callIntent).setup().get()
        idle()
        assertEquals(R.id.videoCallScreenFragment, destination(called))
        click(screen(called).requireView(), R.id.image_accept)
        // The long clip plays because fake_is_short_video was saved as false.
        assertEquals("long.mp4", videoUri(called))
    }

    @Test
    fun timerOfABackgroundAppStartsTheCallServiceInTheForeground() {
        // from Android 8 a background app may start a foreground service, not a plain one
        val background = object : ContextWrapper(app) {
            // startService throws here, so the receiver passes only if it starts the service as a
            // foreground service. The ContextWrapper forwards that call to app, where it is
            // recorded.
            override fun startService(service: Intent?): ComponentName? = throw IllegalStateException("Not allowed to start service $service: app is in background")
        }
        FakeCallTimerReceiver().onReceive(background, Intent(app, FakeCallTimerReceiver::class.java)
            .putExtra("fake_start_timer_receiver", "fake_open_voice_call").putExtra("fake_configure", configure()))
        val service = Robolectric.buildService(TimerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        // The foreground notification must carry a full-screen intent.
        assertNotNull(shadowOf(service).lastForegroundNotification.fullScreenIntent)
    }

    @Test
    fun fc4_voiceCallRingsThenCountsAfterAcceptAndDeclineLeavesForGood() {
        val activity = startModule()
        click(openSheet(activity, list(activity, 1, 2), 0), R.id.voice_call)
        gotIt()
        val view = screen(activity).requireView()
        assertEquals("Clara Wood", view.findViewById<TextView>(R.id.text_caller_name).text.toString())
        val counter = view.findViewById<TextView>(R.id.text_counter)
        // The call counter stays hidden while the call rings.
        assertEquals(View.GONE, counter.visibility)
        // accepted while the ringing animation runs (MotionLayout animates as it is drawn, by the clock on the wall)
        draw(view)
        // This is a real sleep, because the animation follows wall-clock time, not the looper.
        Thread.sleep(300)
        draw(view)
        click(view, R.id.image_accept)
        // 2.5 s of looper time and 15 draws 100 ms apart let the counter reach 00:02. It must also
        // be wide enough for that text plus its padding.
        idle(2500)
        repeat(15) { draw(view); Thread.sleep(100) }
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("00:02", counter.text.toString())
        assertTrue(counter.width >= counter.paint.measureText("00:02") + counter.paddingLeft + counter.paddingRight)
        assertEquals(View.GONE, view.findViewById<View>(R.id.image_accept).visibility)
        // Declining returns to the main screen, and reopening the list a second later must not
        // bring the call back.
        click(view, R.id.image_decline)
        idle(1000)
        assertEquals(R.id.fakeMainFragment, destination(activity))
        list(activity, 1, 2)
        idle(1000)
        assertEquals(R.id.fakeMainFragment, destination(activity))
    }

    @Test
    fun backFromACallScreenDoesNotStartTheCallAgain() {
        val activity = startModule()
        click(openSheet(activity, list(activity, 0, 2), 0), R.id.voice_call)
        gotIt()
        assertEquals(R.id.voiceCallScreenFragment, destination(activity))
        // Back pops the call screen, and revisiting the list and waiting must leave the main
        // screen current rather than reopening the call.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        list(activity, 0, 2)
        idle(1000)
        assertEquals(R.id.fakeMainFragment, destination(activity))
    }

    @Test
    fun fc5_videoCallPlaysTheShortVideoAndOpensTheFrontCameraOnAccept() {
        val activity = startModule()
        // Index 1 of the female list is Dina Frost; the short video must open without a rewarded
        // popup.
        click(openSheet(activity, list(activity, 1, 2), 1), R.id.video_call_short)
        assertEquals(0, ads.popups)
        gotIt()
        assertEquals(R.id.videoCallScreenFragment, destination(activity))
        val view = screen(activity).requireView()
        click(view, R.id.image_accept)
        idle(1000)
        assertEquals(media("woman2_short.mp4"), videoUri(activity))
        // After accept, the camera preview shows, the caller name hides and accept is disabled.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.camera_container).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.text_caller_name).visibility)
        assertFalse(view.findViewById<View>(R.id.image_accept).isEnabled)
        val counter = view.findViewById<TextView>(R.id.text_counter)
        draw(view)
        assertEquals("00:01", counter.text.toString())
        assertTrue(counter.width >= counter.paint.measureText("00:01") + counter.paddingLeft + counter.paddingRight)
        click(view, R.id.image_decline_2)
        idle(1000)
        assertEquals(R.id.fakeMainFragment, destination(activity))
    }

    @Test
    fun videoCallWithoutFrontCameraOnlyWarns() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false)
        // With no front camera and rew_inters off, video_call_short is hidden and video_call only
        // shows the fake_no_front_camera alert, without navigating.
        ConfigInitializer(app).setDefaults(mapOf("rew_inters" to false))
        val activity = startModule()
        val sheet = openSheet(activity, list(activity, 0, 2), 0)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.video_call_short).visibility)
        click(sheet, R.id.video_call)
        assertEquals(app.getString(R.string.fake_no_front_camera), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(R.id.fakeMainFragment, destination(activity))
    }

    @Test
    fun acceptedVideoCallOnAPhoneWithoutFrontCameraGoesToTheBackgroundAndBack() {
        // a phone with a camera, none of it facing front
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // Saves Ida Moss as the timer's video call, then opens the module with the extra that the
        // alarm's activity intent carries.
        saveTimerVideoCall()
        val call = Robolectric.buildActivity(FakeMainActivity::class.java, Intent(app, FakeMainActivity::class.java)
            .putExtra("fake_start_timer_activity", "fake_open_video_call")).setup()
        idle()
        click(screen(call.get()).requireView(), R.id.image_accept)
        // The pause and stop below run only after the camera provider future is done.
        waitFor("camera provider") { ProcessCameraProvider.getInstance(app).isDone }
        idle()
        // Pausing and stopping, then starting and resuming again, must leave the video call screen
        // current.
        call.pause().stop()
        call.start().resume()
        idle()
        assertEquals(R.id.videoCallScreenFragment, destination(call.get()))
    }

    /** Answers the add screen's next picker with [file]. */
    private fun pick(activity: FakeMainActivity, view: View, button: Int, file: File) {
        click(view, button)
        // The button launches a picker for a result, which is answered with a file URI to the
        // given file.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * Fills in the name and number, taps save and returns the latest toast, which may come from an
     * earlier save if this one showed none.
     */
    private fun save(view: View, name: String, number: String): CharSequence? {
        view.findViewById<EditText>(R.id.name_text_field).setText(name)
        view.findViewById<EditText>(R.id.number_text_field).setText(number)
        click(view, R.id.btn_save)
        return ShadowToast.getTextOfLatestToast()
    }

    /** The picks are copied off the main thread: saving warns [warning] once the last pick is in. */
    private fun saveWarns(view: View, name: String, number: String, warning: Int) =
        waitFor(app.getString(warning)) { save(view, name, number) == app.getString(warning) }

    private fun ownCallers(gender: String): List<AddedCallerModel> {
        var list = emptyList<AddedCallerModel>()
        // Queries on a separate thread and joins, as addCaller does.
        thread { list = AddedCallerDatabase.getInstance(app).addedCallerDao().getCallersByGender(gender) }.join()
        return list
    }

    @Test
    fun fc6_addedCallerIsStoredAndListedUnderItsGender() {
        val activity = startModule()
        val view = page(activity, 2).requireView()
        pick(activity, view, R.id.btn_add_profile, file("me.png"))
        pick(activity, view, R.id.btn_add_video, file("me.mp4"))
        saveWarns(view, "Ann Lee Roe", "5550123", R.string.fake_gender_is_invalid) // both picks are in
        view.findViewById<RadioButton>(R.id.radioFemale).performClick()
        // Once female is chosen, the save succeeds. "Ann Lee Roe" splits at its first space into
        // first name Ann and last name Lee Roe.
        assertEquals(app.getString(R.string.fake_added_successfully), save(view, "Ann Lee Roe", "5550123"))
        waitFor("stored caller") { ownCallers("female").isNotEmpty() }
        val caller = ownCallers("female").single()
        assertEquals(listOf("Ann", "Lee Roe", "5550123"), listOf(caller.callerFirstName, caller.callerLastName, caller.callerNumber))
        // No separate background was picked, so the stored background path equals the image path.
        assertEquals(caller.callerImagePath, caller.callerBackGroundPath)
        // The stored video is a copy whose content is still me.mp4, the text that file() wrote.
        assertEquals("me.mp4", File(caller.callerVideoPath).readText())
        assertEquals("", view.findViewById<EditText>(R.id.name_text_field).text.toString())
        // The new caller heads the female list, ahead of Clara Wood and Dina Frost.
        assertEquals(listOf("Ann Lee Roe", "Clara Wood", "Dina Frost"), names(list(activity, 1, 3)))
    }

    @Test
    fun addCallerChecksImageVideoGenderNameNumberInThatOrder() {
        val activity = startModule()
        val view = page(activity, 2).requireView()
        // With nothing picked, the image check fails first.
        assertEquals(app.getString(R.string.fake_profile_image_is_invalid), save(view, "Ann", "5550123"))
        pick(activity, view, R.id.btn_add_profile, file("me.png"))
        saveWarns(view, "Ann", "5550123", R.string.fake_video_is_invalid)
        pick(activity, view, R.id.btn_add_video, file("me.mp4"))
        saveWarns(view, "Ann", "5550123", R.string.fake_gender_is_invalid)
        view.findViewById<RadioButton>(R.id.radioMale).performClick()
        // "An" fails the name check while "Ann" passes it. Likewise 55501 fails the number check
        // where 5550123 passes.
        assertEquals(app.getString(R.string.fake_name_is_invalid), save(view, "An", "5550123"))
        assertEquals(app.getString(R.string.fake_number_is_invalid), save(view, "Ann", "55501"))
        // After half a second of looper time, none of the failed saves has stored a male caller.
        idle(500)
        assertTrue(ownCallers("male").isEmpty())
    }
}
