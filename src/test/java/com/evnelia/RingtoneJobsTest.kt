/*
 * Drives the ringtone screens end to end: categories and ringtones from the Hosts server,
 * playback, favourites kept in Room, and the set-as actions that write to MediaStore, system
 * settings and contacts. setUp starts Hosts, clears the Room singleton by reflection so each test
 * opens a fresh database, empties the ad tags, and gives every MediaPlayer a 3000 ms duration.
 * launch starts RingtoneActivity from a bare host, and the screen, destination, list and rows
 * helpers read the navigation host's current fragment and its laid-out list. sheetAction opens a
 * row's bottom sheet and taps one action. setCanWrite and mediaEntry prepare the settings
 * permission and the MediaStore streams those actions need.
 */
package com.evnelia

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evnelia.data.room.FavouritesDatabase
import com.evnelia.ui.bottom.RingtoneBottomSheetFragment
import com.evnelia.ui.permission.PrivacyDialog
import com.evnelia.ui.permission.RingtonePermissionDialog
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import testsupport.Hosts
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RingtoneJobsTest {
    /** Stands for MainActivity's listener: records the ad tags and goes on at once. */
    object Ads : AdModule.ModuleListener {
        /**
         * An object, so the list is shared by all tests; setUp clears it each time.
         */
        val tags = mutableListOf<String?>()
        /**
         * Records the tag and runs the continuation at once, so the action behind the ad completes
         * during the click.
         */
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            tags += defaultTag
            runnable?.run()
        }

        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The stub file the server returns for the first ringtone. Downloaded copies are compared with
     * it byte for byte.
     */
    private val oldPhone = File("stubs/contentserver/media/ringtones/old_phone.mp3").readBytes()
    private lateinit var activity: RingtoneActivity
    /**
     * Captured when the test instance is built and restored in tearDown, because rt1 switches the
     * default to German.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        Hosts.start()
        // Sets the static instance field to null, so the next database access builds a new
        // instance and no favourites leak between tests.
        FavouritesDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Ads.tags.clear()
        // Every media source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    private fun launch(): RingtoneActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RingtoneActivity.start(host, RingtoneConfiguration(Ads, AdEnableKeys("inters_ringtone_enabled", "top_banner_ringtone_enabled", "bottom_banner_ringtone_enabled", "inters_frequency_main")))
        val intent = shadowOf(host).nextStartedActivity
        // Kept in the field because the other helpers read the current screen through it.
        activity = Robolectric.buildActivity(RingtoneActivity::class.java, intent).setup().get()
        return activity
    }

    /**
     * Up to 400 rounds: each advances the main looper clock by 10 ms and sleeps 10 ms of real
     * time. It fails with the label when all rounds pass.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * The fragment the navigation host shows now; the !! fails if navigation has not yet set one.
     */
    private fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController.currentDestination?.id

    private fun list(): RecyclerView = screen().requireView().findViewById(R.id.recycler_view)

    /**
     * Measuring and laying out at 1080 by 1920 binds a holder for each row that fits. A row beyond
     * that has no holder, and the !! fails.
     */
    private fun rows(): List<View> {
        val rv = list()
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texts(id: Int) = rows().map { it.findViewById<TextView>(id).text.toString() }

    /**
     * The resource a view's background was created from, which tells play from pause and empty
     * from full heart.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    /**
     * Expects the three categories first, then waits for navigation to the list screen with at
     * least one ringtone.
     */
    private fun openCategory(position: Int) {
        waitUntil("categories") { list().adapter!!.itemCount == 3 }
        rows()[position].performClick()
        waitUntil("ringtones") { destination() == R.id.listFragment && list().adapter!!.itemCount > 0 }
    }

    /**
     * Idles first, so a dialog or sheet just shown is attached. single() fails if there is none or
     * more than one.
     */
    private inline fun <reified T : Fragment> shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Idles after the tap, so the action's immediate work and any dialog it opens are in place.
     */
    private fun sheetAction(row: Int, action: Int) {
        rows()[row].findViewById<View>(R.id.image_more).performClick()
        shown<RingtoneBottomSheetFragment>().requireView().findViewById<View>(action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Allows or denies the WRITE_SETTINGS app op for this app's uid.
     */
    private fun setCanWrite(allowed: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
            app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Only inserts under the external audio table, so contact and settings writes are left out.
     */
    private fun mediaStoreInserts() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri.toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()) }

    /** The n-th MediaStore entry the screen inserts, and a stream that takes its bytes. */
    private fun mediaEntry(n: Int, stream: OutputStream = ByteArrayOutputStream()) =
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/$n"), stream)

    /** A media store that rejects every row. */
    class RejectingMediaStore : ContentProvider() {
        override fun onCreate() = true
        // Returns no Uri, so the caller gets no entry to write the file into.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun rt1_categoriesFromTheServerAreLocalisedSearchableAndLinkToFavourites() {
        // Under German, the first two category names appear translated while the third appears as
        // served, and the list keeps three rows.
        Locale.setDefault(Locale.GERMANY)
        launch()
        waitUntil("categories") { list().adapter!!.itemCount == 3 }
        assertEquals(listOf("Klassisch", "Lustig", "Nature"), texts(R.id.text_category))

        val search = screen().requireView().findViewById<EditText>(R.id.edit_text)
        assertEquals(View.VISIBLE, search.visibility)
        search.setText("lust") // the search reads the name the row shows
        assertEquals(listOf("Lustig"), texts(R.id.text_category))

        screen().requireView().findViewById<View>(R.id.text_favourites).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.favouritesFragment, destination())
        // Going to favourites passes through exactly one interstitial, tagged m_ringtone_inters.
        assertEquals(listOf<String?>("m_ringtone_inters"), Ads.tags)
    }

    @Test
    fun rt2_ringtonesOfACategoryAreSearchedAndPlayedAndPaused() {
        launch()
        openCategory(0)
        // The action bar shows the opened category's name.
        assertEquals("Classic", activity.supportActionBar!!.title)
        assertEquals(listOf("Old Phone", "Bell"), texts(R.id.text_ringtone))
        val search = screen().requireView().findViewById<EditText>(R.id.edit_text)
        search.setText("BELL")
        assertEquals(listOf("Bell"), texts(R.id.text_ringtone))
        search.setText("")

        // Tapping a name starts playback. Once prepared, that row shows pause and the playing
        // background, while the other row keeps the play icon.
        rows()[0].findViewById<View>(R.id.text_ringtone).performClick()
        waitUntil("playing") { background(rows()[0].findViewById(R.id.image_play_stop)) == R.drawable.ringtone_pause }
        assertEquals(R.drawable.ringtone_playing_bg, background(rows()[0].findViewById(R.id.layout_category)))
        assertEquals(R.drawable.ringtone_play, background(rows()[1].findViewById(R.id.image_play_stop)))

        val adsBefore = Ads.tags.size
        rows()[0].findViewById<View>(R.id.image_play_stop).performClick() // pauses at once, without an ad
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ringtone_play, background(rows()[0].findViewById(R.id.image_play_stop)))
        assertEquals(adsBefore, Ads.tags.size)

        rows()[1].findViewById<View>(R.id.text_ringtone).performClick()
        rows()[1].findViewById<View>(R.id.text_ringtone).performClick() // again while it is still preparing
        // Right after the second tap the row still shows play. It must still reach pause, so the
        // repeated tap does not cancel the start.
        assertEquals(R.drawable.ringtone_play, background(rows()[1].findViewById(R.id.image_play_stop)))
        waitUntil("second playing") { background(rows()[1].findViewById(R.id.image_play_stop)) == R.drawable.ringtone_pause }
    }

    @Test
    fun rt3_favouritesAreKeptInRoomListedAndRemovedToTheEmptyState() {
        launch()
        openCategory(0)
        assertEquals(R.drawable.ring_empty_heart, background(rows()[1].findViewById(R.id.image_fav)))
        // The heart fills only on the tapped row.
        rows()[1].findViewById<View>(R.id.image_fav).performClick()
        waitUntil("heart") { background(rows()[1].findViewById(R.id.image_fav)) == R.drawable.ring_like_empty }
        assertEquals(R.drawable.ring_empty_heart, background(rows()[0].findViewById(R.id.image_fav)))

        activity.finish()
        launch() // a new screen reads the favourites back from Room
        waitUntil("categories") { list().adapter!!.itemCount == 3 }
        screen().requireView().findViewById<View>(R.id.text_favourites).performClick()
        waitUntil("favourites") { destination() == R.id.favouritesFragment && list().adapter!!.itemCount == 1 }
        assertEquals(listOf("Bell"), texts(R.id.text_ringtone))

        // Removing the last favourite hides the list and shows the empty layout, whose button
        // leads back to home.
        rows()[0].findViewById<View>(R.id.image_fav).performClick()
        val empty = { screen().requireView().findViewById<View>(R.id.layout_no_fav) }
        waitUntil("empty state") { empty().visibility == View.VISIBLE }
        assertEquals(View.GONE, list().visibility)
        screen().requireView().findViewById<View>(R.id.text_go_to_ringtones).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun rt4_setAsRingtoneAsksForWriteSettingsThenDownloadsToMediaStoreAndSetsTheDefault() {
        // With writing denied, setting a ringtone must first show the permission dialog, whose
        // allow button opens the write settings screen for a result.
        setCanWrite(false)
        launch()
        openCategory(0)
        sheetAction(0, R.id.layout_set_as_ringtone)
        shown<RingtonePermissionDialog>().requireView().findViewById<View>(R.id.text_allow).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.action)
        setCanWrite(true)
        val written = ByteArrayOutputStream()
        // The stream for the first MediaStore entry is registered before the result is returned,
        // so the download's bytes are captured there.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), written)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)

        // The wait ends once RINGTONE is set. Its value must then be the MediaStore entry just
        // inserted.
        waitUntil("default ringtone") { Settings.System.getString(app.contentResolver, Settings.System.RINGTONE) != null }
        val insert = mediaStoreInserts().single()
        // The inserted row is flagged as a ringtone, typed audio/mpeg and titled with the
        // ringtone's name plus .mpeg.
        assertEquals(true, insert.contentValues.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
        assertEquals("audio/mpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Old Phone.mpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.TITLE))
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1",
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString())
        // The download is kept in filesDir and also streamed, byte for byte, into the MediaStore
        // entry.
        assertArrayEquals(oldPhone, File(app.filesDir, "Old Phone.mpeg").readBytes())
        assertArrayEquals(oldPhone, written.toByteArray())
        assertEquals("Changed successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setAsAlarmWithWriteSettingsAllowedGoesThroughAnAdWithoutTheDialog() {
        setCanWrite(true)
        launch()
        openCategory(0)
        mediaEntry(1)
        val adsBefore = Ads.tags.size
        sheetAction(1, R.id.layout_set_as_alarm)
        // Writing is already allowed, so no dialog appears and exactly one ad is shown. Only the
        // alarm setting changes; RINGTONE stays unset.
        assertTrue(activity.supportFragmentManager.fragments.none { it is RingtonePermissionDialog })
        assertEquals(adsBefore + 1, Ads.tags.size)
        waitUntil("default alarm") { Settings.System.getString(app.contentResolver, Settings.System.ALARM_ALERT) != null }
        assertEquals(true, mediaStoreInserts().single().contentValues.getAsBoolean(MediaStore.Audio.Media.IS_ALARM))
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun setAsRingtoneThatCannotBeStoredKeepsTheDefaultAndReportsNoSuccess() {
        // An existing default, which every failed attempt below must leave as it is.
        val old = "content://media/internal/audio/media/7"
        Settings.System.putString(app.contentResolver, Settings.System.RINGTONE, old)
        setCanWrite(true)
        launch()
        openCategory(0)
        // Three failures in order: no stream registered for the first entry, a stream for the
        // second entry that throws on every write, and a provider whose insert returns null.
        val fails = listOf(
            { }, // the new entry's stream cannot be opened
            { mediaEntry(2, object : OutputStream() { override fun write(b: Int) { throw IOException("No space left on device") } }) },
            { Robolectric.setupContentProvider(RejectingMediaStore::class.java, MediaStore.AUTHORITY) })
        fails.forEachIndexed { i, fail ->
            fail()
            sheetAction(0, R.id.layout_set_as_ringtone)
            // Each attempt must have made its own insert, so the count reaches i + 1, before the
            // default is checked. Otherwise the check could pass only because the work had not run
            // yet.
            waitUntil("attempt ${i + 1}") { mediaStoreInserts().size == i + 1 }
            assertEquals(old, Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
        }
        // No attempt may show the success toast.
        assertFalse(ShadowToast.showedToast("Changed successfully"))
    }

    @Test
    fun rt5_contactRingtoneAfterPrivacyAndPermissionsIsWrittenToThePickedContact() {
        // A contact added to the Hosts data; its id builds the Uri returned from the picker.
        val id = Hosts.addContact("Ann", "5550100")
        launch()
        openCategory(0)
        sheetAction(0, R.id.layout_set_as_contact)
        val privacy = shown<PrivacyDialog>()
        assertTrue(privacy.requireView().findViewById<TextView>(R.id.txtDesc).text.isNotEmpty())
        // Both contact permissions are granted before continuing, so the flow goes straight to the
        // contact picker without a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        privacy.requireView().findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.data)
        val contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        // The stream for the first MediaStore entry takes the downloaded file for the contact.
        mediaEntry(1)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(contact))

        // Reads the contact's CUSTOM_RINGTONE column, which must end up pointing at an external
        // audio entry while the system default stays unset.
        val ringtoneOf = {
            app.contentResolver.query(contact, arrayOf(ContactsContract.Contacts.CUSTOM_RINGTONE), null, null, null)!!
                .use { it.moveToFirst(); it.getString(0) }
        }
        waitUntil("contact ringtone") { ringtoneOf() != null }
        assertTrue(ringtoneOf(), ringtoneOf().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/"))
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))
    }

    @Test
    fun contactRingtoneStopsWhenPrivacyIsDeclinedOrPermissionsAreDenied() {
        launch()
        openCategory(0)
        sheetAction(0, R.id.layout_set_as_contact)
        // Declining privacy must end the flow before any permission request.
        shown<PrivacyDialog>().requireView().findViewById<View>(R.id.btnDismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).lastRequestedPermission)

        sheetAction(0, R.id.layout_set_as_contact)
        shown<PrivacyDialog>().requireView().findViewById<View>(R.id.btnContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Every permission is answered with -1, PERMISSION_DENIED. The screen must show the
        // permission toast and must not open the contact picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ringtone_contact_permission), ShadowToast.getTextOfLatestToast())
        // Drains every activity started for a result, so no pick request can hide behind another
        // intent.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertTrue("$started", Intent.ACTION_PICK !in started)
    }

    @Test
    fun rt6_shareDownloadsATempFileAndSharesItThroughTheFileProvider() {
        launch()
        openCategory(0)
        sheetAction(0, R.id.layout_share)
        var chooser: Intent? = null
        // The chooser is read from the application's shadow, and the wait repeats until one has
        // been started.
        waitUntil("share") { chooser = shadowOf(app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        val file = File(app.cacheDir, "temp_ringtone.mpeg")
        // The shared stream is the FileProvider Uri, with authority packageName + ".provider", for
        // the temporary cache file, which holds the downloaded bytes.
        assertEquals(FileProvider.getUriForFile(app, app.packageName + ".provider", file), stream)
        assertArrayEquals(oldPhone, file.readBytes())
    }
}
