/*
 * Exercises the charging animation module. A paged gallery lists animations, and a preview
 * downloads or copies media. After the overlay permission is granted, the preview stores the media
 * as the saved animation. Settings switches are kept in Paper storage. A started service adds one
 * overlay window showing the saved animation on power connect and removes it on disconnect. Each
 * test starts Hosts, wipes the Paper book and zeroes the ad counter, so saved animations and
 * preferences never carry over. Fragments are reached through the navigation host's primary
 * fragment after idling the main looper.
 */
package com.renrenix.chanim

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.renrenix.chanim.activities.ChAnimActivity
import com.renrenix.chanim.model.AnimationScreen
import com.renrenix.chanim.model.CallScreenDataSource
import com.renrenix.chanim.services.BroadcastReceiverService
import com.renrenix.chanim.ui.animations.BackgroundAnimationsFragment
import com.renrenix.chanim.ui.animations.SettingsFragment
import com.renrenix.chanim.util.AnimationPrefs
import com.google.gson.Gson
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import testsupport.Hosts
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChAnimTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * One object serves every module opened in a test; its count outlives a single test, so setUp
     * resets inters.
     */
    private object Ads : AdModule.ModuleListener {
        var inters = 0
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            inters++
            runnable?.run()
        }

        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
    }

    @Before
    fun setUp() {
        Hosts.start()
        Paper.init(app)
        // destroy clears every preference and saved animation left by an earlier test.
        Paper.book().destroy()
        Ads.inters = 0
    }

    /**
     * Up to 400 rounds of idling plus a 25 ms sleep, roughly 10 s, then fails with the name of
     * what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** Opens the module as MainActivity.redirect does. */
    private fun startModule(): ActivityController<ChAnimActivity> {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start launches ChAnimActivity from a plain host; its started intent is then replayed
        // through Robolectric, so the activity gets that same intent.
        ChAnimActivity.start(home, ChAnimModule(Ads, AdEnableKeys("chanim_i", "chanim_t", "chanim_b", null)))
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(ChAnimActivity::class.java, intent).setup()
    }

    private fun ChAnimActivity.current(): Fragment {
        // Idles first so pending navigation commits, then returns the fragment the nav host
        // currently shows.
        idle()
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_charging_animation)!!
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun gallery(activity: ChAnimActivity): RecyclerView {
        val rv = activity.current().requireView().findViewById<RecyclerView>(R.id.rv_anim_screens)
        // Three items is the full list the tests expect; measure and layout follow because
        // RecyclerView has no view holders to click until it is laid out.
        waitFor("the gallery page") { (rv.adapter?.itemCount ?: 0) == 3 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /** Taps the gallery cell and waits until the preview has the media and shows its set button. */
    private fun openPreview(activity: ChAnimActivity, position: Int): BackgroundAnimationsFragment {
        // The cell click navigates to BackgroundAnimationsFragment; set_as_animation becomes
        // visible once its media is ready, which waitFor polls for.
        gallery(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val preview = activity.current() as BackgroundAnimationsFragment
        val setAs = preview.requireView().findViewById<TextView>(R.id.set_as_animation)
        waitFor("the downloaded media") { setAs.visibility == View.VISIBLE }
        return preview
    }

    private fun saveAnimation(url: String, type: String): File {
        // Built from JSON with only url and type; three bytes are written to its storage file so
        // the file exists and is non-empty, and then the animation is saved as the current one.
        val screen = Gson().fromJson("""{"url": "$url", "type": "$type"}""", AnimationScreen::class.java)
        val file = screen.getStorageFile(app)
        file.parentFile!!.mkdirs()
        file.writeBytes(byteArrayOf(1, 2, 3))
        AnimationPrefs.saveAnimation(screen)
        return file
    }

    /** Starts the charging service the way startChargingService does and returns its controller. */
    private fun startService(): BroadcastReceiverService {
        // startChargingService must start BroadcastReceiverService; its intent is replayed into a
        // service driven through create and startCommand.
        BroadcastReceiverService.startChargingService(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(BroadcastReceiverService::class.java.name, intent.component!!.className)
        return Robolectric.buildService(BroadcastReceiverService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Views the shadow window manager currently holds, which here are the added overlays.
     */
    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun plug(connected: Boolean) {
        // Sent to the whole app so registered receivers get it; idle lets the broadcast be
        // delivered before any assertion.
        app.sendBroadcast(Intent(if (connected) Intent.ACTION_POWER_CONNECTED else Intent.ACTION_POWER_DISCONNECTED))
        idle()
    }

    // CA1
    @Test
    fun galleryShowsTheServersAnimations() {
        val activity = startModule().get()
        val rv = gallery(activity)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // No animation is saved yet, so the first cell's assigned marker is hidden.
        assertEquals(View.GONE, first.findViewById<View>(R.id.assigned).visibility)
        @Suppress("UNCHECKED_CAST")
        val items = (rv.adapter as androidx.paging.PagingDataAdapter<AnimationScreen, *>).snapshot().items
        assertEquals(listOf("bolt.png", "pulse.mp4", "wave.png"), items.map { it.url.substringAfterLast('/') })
        assertTrue(items[1].isVideo)
    }

    @Test
    fun pagesAreKeyedByIndexAndAnEmptyPageEndsTheList() = runBlocking {
        // Keys are page indices. With size 2, page 0 holds two items and points on to 1, and page
        // 1 holds the third item and points back to 0. Page 2 is empty and ends the list with a
        // null nextKey. Passing calm yields a single item.
        val source = CallScreenDataSource(app, null)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.data.size)
        assertNull(first.prevKey)
        assertEquals(1, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(1, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("wave.png"), second.data.map { it.url.substringAfterLast('/') })
        assertEquals(0, second.prevKey)
        val end = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertTrue(end.data.isEmpty())
        assertNull(end.nextKey)
        val calm = CallScreenDataSource(app, "calm").load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals(1, (calm as PagingSource.LoadResult.Page).data.size)
    }

    // CA2
    @Test
    fun setAsAnimationAsksForOverlayThenStartsTheServiceWithItsNotification() {
        val controller = startModule()
        val activity = controller.get()
        val preview = openPreview(activity, 0)
        val setAs = preview.requireView().findViewById<TextView>(R.id.set_as_animation)

        // Without the overlay permission, set opens a dialog whose positive button leads to the
        // overlay settings screen, and nothing is saved yet.
        setAs.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertEquals("", AnimationPrefs.getSavedAnimationId())

        // Granting the permission and then pausing and resuming the activity completes the set:
        // the saved id maps to a non-empty file, and the button offers cancel.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle()
        val saved = AnimationPrefs.getSavedAnimationId()
        assertTrue(AnimationScreen.findFileById(app, saved).length() > 0)
        assertEquals(app.getString(R.string.chanim_cancel_animation), setAs.text.toString())

        // The service runs in the foreground, with a notification titled by the module's service
        // string.
        val service = startService()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(456789641, shadowOf(service).lastForegroundNotificationId)
        assertEquals(app.getString(R.string.chanim_service_notif_title),
            notification.extras.getString(Notification.EXTRA_TITLE))

        // A second tap clears the saved id and restores the button's original text.
        setAs.performClick()
        assertEquals("", AnimationPrefs.getSavedAnimationId())
        assertEquals(app.getString(R.string.chanim_setas_left), setAs.text.toString())
    }

    @Test
    fun galleryImageIsCopiedFromItsContentUri() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = startModule().get()
        // The content URI is backed by four bytes, so a copied file of length 4 shows the bytes
        // came through the resolver.
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(picked, byteArrayOf(9, 8, 7, 6).inputStream())
        // add must launch ACTION_GET_CONTENT, and its result opens the preview for the picked
        // image.
        activity.current().requireView().findViewById<View>(R.id.add).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val preview = activity.current() as BackgroundAnimationsFragment
        val setAs = preview.requireView().findViewById<TextView>(R.id.set_as_animation)
        waitFor("the copied image") { setAs.visibility == View.VISIBLE }
        setAs.performClick()
        idle()
        assertEquals(4L, AnimationScreen.findFileById(app, AnimationPrefs.getSavedAnimationId()).length())
    }

    @Test
    fun failedDownloadKeepsTheSetButtonHidden() {
        val activity = startModule().get()
        val screen = AnimationScreen()
        // A path the server lacks, so the download fails: loading is hidden, yet the set button
        // stays invisible.
        screen.setUrl(System.getProperty("content.server.url") + "media/chanim/missing.png")
        screen.setImage()
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_content_charging_animation)
            .navigate(R.id.action_mainFragment_to_animationScreenFragment, BackgroundAnimationsFragment.getArgsBundle(screen))
        val view = activity.current().requireView()
        waitFor("the failed download") { view.findViewById<View>(R.id.loading).visibility == View.GONE }
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.set_as_animation).visibility)
    }

    // CA3
    @Test
    fun settingsSwitchesAreStoredAndShownAgain() {
        val activity = startModule().get()
        activity.current().requireView().findViewById<View>(R.id.settings).performClick()
        var settings = activity.current()
        assertTrue(settings is SettingsFragment)
        // All four switches start checked; after muted and dont-loop are tapped, those stored
        // prefs read false while the date-and-time pref stays true.
        val ids = listOf(R.id.sw_datetime, R.id.sw_module, R.id.sw_muted, R.id.sw_dontloop)
        ids.forEach { assertTrue(settings.requireView().findViewById<SwitchCompat>(it).isChecked) }
        settings.requireView().findViewById<SwitchCompat>(R.id.sw_muted).performClick()
        settings.requireView().findViewById<SwitchCompat>(R.id.sw_dontloop).performClick()
        assertFalse(AnimationPrefs.mutedPref.value)
        assertFalse(AnimationPrefs.dontloopVideoPref.value)
        assertTrue(AnimationPrefs.showDateAndTimePref.value)

        // Leaving and reopening settings must show the stored values, so the switches read true,
        // true, false, false.
        settings.requireView().findViewById<View>(R.id.back).performClick()
        activity.current().requireView().findViewById<View>(R.id.settings).performClick()
        settings = activity.current()
        assertEquals(listOf(true, true, false, false),
            ids.map { settings.requireView().findViewById<SwitchCompat>(it).isChecked })
    }

    // CA4
    @Test
    fun powerConnectedShowsTheSavedAnimationAndDisconnectedHidesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        // With an image saved and overlay permission granted, a power connect must show exactly
        // one overlay.
        saveAnimation("http://x/bolt.png", "image")
        startService()

        plug(true)
        val overlay = overlays().single()
        // An image hides the video view and shows time and date; a second connect must not add a
        // second overlay.
        assertEquals(View.GONE, overlay.findViewById<View>(R.id.video).visibility)
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.time).visibility)
        assertTrue(overlay.findViewById<TextView>(R.id.date).text.isNotEmpty())
        plug(true)
        assertEquals(1, overlays().size)

        plug(false)
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun videoFollowsMutedAndDontLoopAndDateTimeCanBeHidden() {
        ShadowSettings.setCanDrawOverlays(true)
        saveAnimation("http://x/pulse.mp4", "video")
        // Here date and time are hidden and dontloopVideoPref is false; the prepared listener is
        // fired by hand with a new player, which should then loop and, as muted starts true, play
        // at volume 0.
        AnimationPrefs.showDateAndTimePref.value = false
        AnimationPrefs.dontloopVideoPref.value = false
        startService()

        plug(true)
        val overlay = overlays().single()
        assertEquals(View.GONE, overlay.findViewById<View>(R.id.time).visibility)
        val player = MediaPlayer()
        shadowOf(overlay.findViewById<VideoView>(R.id.video)).onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping)
        assertEquals(0f, shadowOf(player).leftVolume)

        // Tapping the overlay must dismiss it.
        overlay.performClick()
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun nothingIsShownWhenDisabledOrWithoutOverlayPermission() {
        saveAnimation("http://x/bolt.png", "image")
        startService()
        // The overlay permission is off here, so connecting shows nothing.
        plug(true)
        assertTrue(overlays().isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        // With the module disabled, nothing is shown even though the permission is granted.
        AnimationPrefs.enableModulePref.value = false
        plug(true)
        assertTrue(overlays().isEmpty())

        // Once the ch_anim entry is deleted from the book, startChargingService must start no
        // service.
        Paper.book().delete("ch_anim")
        shadowOf(app).clearStartedServices()
        BroadcastReceiverService.startChargingService(app)
        assertNull(shadowOf(app).nextStartedService)
    }
}
