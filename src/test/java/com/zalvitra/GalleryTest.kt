/*
 * Exercises the theme gallery, the theme preview, the contact picker, the dialer prompt, paging
 * and the contacts consent sheet under Robolectric, against a content server whose base url comes
 * from a system property. Tests open the gallery through a shared helper and click RecyclerView
 * rows. They poll with waitUntil wherever loading happens off the main thread. They then check the
 * navigation destination and what was saved to CallScreenStore, UnlockedItemStore or the Paper
 * book. Permissions are granted on the application shadow before the screens that check them are
 * opened.
 */
package com.zalvitra

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.module.AdModule
import com.zalvitra.ZalviTraTesting.list
import com.zalvitra.ZalviTraTesting.openGallery
import com.zalvitra.ZalviTraTesting.row
import com.zalvitra.ZalviTraTesting.waitUntil
import com.zalvitra.model.CallScreen
import com.zalvitra.model.CallScreenDataSource
import com.zalvitra.ui.callscreen.PrivacyDialog
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import com.zalvitra.service.CallStateNotifier
import com.zalvitra.service.PhoneStateListenerService
import com.zalvitra.util.CallScreenStore
import com.zalvitra.util.UnlockedItemStore
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Hosts

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These permissions are granted before tests that set a theme or pick a contact.
     */
    private val callPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE
    )

    @Before
    fun setUp() = ZalviTraTesting.reset()

    /**
     * Throws if the nav host has no current destination yet.
     */
    private fun destination(activity: Activity) =
        Navigation.findNavController(activity, R.id.cc_nav_host).currentDestination!!.id

    /**
     * The path is appended directly, so the property's value must end with a slash for the url to
     * be valid.
     */
    private fun media(name: String) = System.getProperty("content.server.url") + "media/callscreen/$name"

    /** Opens the preview of the first (free) theme and waits until its media is downloaded. */
    private fun openPreview(): ZalviTraActivity {
        // No popup listener is needed, because row 0 is the free theme.
        val activity = openGallery(null)
        activity.list(R.id.rv_callscreens).row(0).performClick()
        // The safe call lets polling start before the preview's views exist.
        waitUntil("media") { activity.findViewById<View>(R.id.set_as_zalvitra)?.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun cs1_galleryListsServerThemesByCategoryAndUnlocksALockedOneThroughThePopup() {
        val popups = mutableListOf<Activity>()
        // Records the activity each popup was shown over and accepts at once by passing true, so a
        // locked theme unlocks without user input.
        val activity = openGallery(object : AdModule.PopupListener {
            override fun showPopup(act: Activity, consumer: Consumer<Boolean>?) {
                popups += act
                consumer?.accept(true)
            }
        })
        assertEquals("All", activity.findViewById<TextView>(R.id.selected_cat).text.toString())
        val themes = activity.list(R.id.rv_callscreens)
        // Row 0 is free and row 1 is locked.
        assertEquals(View.GONE, themes.row(0).findViewById<View>(R.id.locked).visibility)
        assertEquals(View.VISIBLE, themes.row(1).findViewById<View>(R.id.locked).visibility)

        // a category narrows the themes to its own
        activity.list(R.id.rv_categories).row(3).performClick()
        // Category row 3 is Neon, with two themes. Row 1 returns to All, with four.
        waitUntil("neon themes") { themes.childCount == 2 }
        assertEquals("Neon", activity.findViewById<TextView>(R.id.selected_cat).text.toString())
        activity.list(R.id.rv_categories).row(1).performClick()
        waitUntil("all themes") { themes.childCount == 4 }

        // The locked theme shows the popup once. On acceptance its media url is stored as
        // unlocked, and the preview opens after the looper runs.
        themes.row(1).performClick()
        assertEquals(listOf<Activity>(activity), popups)
        assertEquals(listOf(media("lake.png")), UnlockedItemStore(app).unlockedItemUrlList)
        shadowOf(activity.mainLooper).idle()
        assertEquals(R.id.callScreenFragment, destination(activity))

        // a free theme opens without the popup
        activity.onBackPressedDispatcher.onBackPressed()
        // The list is looked up again after going back instead of reusing themes, and it is polled
        // until all four rows are present.
        waitUntil("gallery again") { activity.findViewById<RecyclerView>(R.id.rv_callscreens)?.childCount == 4 }
        activity.list(R.id.rv_callscreens).row(0).performClick()
        shadowOf(activity.mainLooper).idle()
        // The popup count is still 1, so the free theme did not show it.
        assertEquals(1, popups.size)
        assertEquals(R.id.callScreenFragment, destination(activity))
    }

    @Test
    fun cs1_flashToggleIsSavedAndTheCustomCategoryPreviewsAGalleryImage() {
        // what Android 13 and later grant for the gallery's images
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = openGallery(null)
        val flash = activity.findViewById<View>(R.id.flash)
        // Each read passes a default opposite to the expected value, so the assertion fails if
        // nothing was written.
        flash.performClick()
        assertEquals(false, Paper.book().read("isTorchEnabled", true))
        flash.performClick()
        assertEquals(true, Paper.book().read("isTorchEnabled", false))

        // Category row 0 asks for an image with ACTION_GET_CONTENT instead of listing themes.
        activity.list(R.id.rv_categories).row(0).performClick()
        shadowOf(activity.mainLooper).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val image = Uri.parse("content://media/external/images/media/7")
        // The resolver gets three bytes for the image uri, and the cache-file length check below
        // expects exactly those three.
        shadowOf(app.contentResolver).registerInputStream(image, java.io.ByteArrayInputStream(byteArrayOf(7, 7, 7)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(activity.mainLooper).idle()
        assertEquals(R.id.callScreenFragment, destination(activity))
        // the picked image is copied like a download and can then be set
        waitUntil("image copied") { activity.findViewById<View>(R.id.set_as_zalvitra).visibility == View.VISIBLE }
        // A CallScreen whose url is the content uri maps to the cache file the copy went to. Its
        // length of 3 matches the registered bytes, and no descriptor may remain open on it.
        val custom = CallScreen().apply { url = image.toString() }
        assertEquals(3L, custom.getCacheFile(app).length())
        assertEquals(0, openHandles(custom.getCacheFile(app)))
    }

    /** How many of this process's file descriptors are open on [file]. */
    private fun openHandles(file: java.io.File) = java.io.File("/proc/self/fd").listFiles()!!.count {
        // Each /proc/self/fd entry is a symlink to the opened path. Entries that vanish or cannot
        // be read count as no match. The count relies on /proc existing, as it does on Linux.
        runCatching { java.nio.file.Files.readSymbolicLink(it.toPath()).toString() == file.canonicalPath }.getOrDefault(false)
    }

    @Test
    fun cs2_aDownloadedThemeLeavesNoFileOpen() {
        // The preview downloads forest.png, and afterwards no descriptor may stay open on its
        // cache file.
        openPreview()
        assertEquals(0, openHandles(CallScreen().apply { url = media("forest.png") }.getCacheFile(app)))
    }

    @Test
    fun cs2_previewSetsTheThemeAsDefaultWithItsButtonsAndRemovesIt() {
        shadowOf(app).grantPermissions(*callPermissions)
        val activity = openPreview()
        val set = activity.findViewById<Button>(R.id.set_as_zalvitra)
        val forest = CallScreen().apply { url = media("forest.png") }

        set.performClick()
        waitUntil("set") { CallScreenStore.isDefaultScreen(forest) }
        // Setting the theme leaves a non-empty copy in storage, in addition to the download cache.
        assertTrue(forest.getStorageFile(app).length() > 0)
        assertEquals(app.getString(R.string.cc_cancel_color_call), set.text.toString())
        // Setting a theme starts PhoneStateListenerService.
        assertEquals(PhoneStateListenerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Next moves the button style from 0 to 1. Two steps back go 1 to 0 to 13, so going back
        // past 0 wraps around to 13.
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(1, CallScreenStore.getCallButtons(forest.idForFile))
        activity.findViewById<View>(R.id.btn_prev).performClick()
        activity.findViewById<View>(R.id.btn_prev).performClick()
        assertEquals(13, CallScreenStore.getCallButtons(forest.idForFile))

        // A second click unsets the theme and resets its button style to 0.
        set.performClick()
        assertFalse(CallScreenStore.isDefaultScreen(forest))
        assertEquals(0, CallScreenStore.getCallButtons(forest.idForFile))
        assertEquals(app.getString(R.string.cc_set_as_color_call), set.text.toString())
    }

    @Test
    fun cs2_aThemeSetForAPickedContactServesThatNumberOnly() {
        shadowOf(app).grantPermissions(*callPermissions)
        val contact = Hosts.addContact("Grace Hopper", "+1 202 555 0100")
        val activity = openPreview()
        val forest = CallScreen().apply { url = media("forest.png") }

        activity.findViewById<View>(R.id.select_contact).performClick()
        shadowOf(activity.mainLooper).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker returns a row of the Phone data table, so the test looks up the phone row id
        // that belongs to the new contact and returns its content uri.
        val phoneId = app.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone._ID), "${Phone.CONTACT_ID} = ?", arrayOf("$contact"), null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, phoneId)))
        // The theme is recorded for the picked contact rather than as the default.
        waitUntil("set for the contact") { CallScreenStore.isUserScreen(forest) }

        assertEquals("Grace Hopper", activity.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.select_contact).visibility)
        assertFalse(CallScreenStore.isDefaultScreen(forest))
        // the stored number matches the same number written another way, and no other
        assertEquals(forest.idForFile, CallScreenStore.getScreenForNumber(app, info("2025550100")))
        assertNull(CallScreenStore.getScreenForNumber(app, info("2025550199")))
    }

    /**
     * Only the number is set on the CallInfo.
     */
    private fun info(number: String) = CallStateNotifier.CallInfo().apply { this.number = number }

    @Test
    fun cs5_dialerPromptShowsOnlyWhileAnotherAppIsTheDialerAndOpensDefaultAppsSettings() {
        shadowOf(app).grantPermissions(*callPermissions)
        val telecom = shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java))
        // While this app is the default dialer, setting a theme shows no prompt. The second click
        // unsets the theme so the next click sets it again.
        telecom.setDefaultDialerPackage(app.packageName)
        val activity = openPreview()
        val set = activity.findViewById<Button>(R.id.set_as_zalvitra)
        set.performClick()
        shadowOf(activity.mainLooper).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialer_permission"))
        set.performClick()

        // Once another package is the dialer, the prompt tagged dialer_permission appears. Its
        // action opens the default apps settings and dismisses the prompt.
        telecom.setDefaultDialerPackage("com.android.dialer")
        set.performClick()
        shadowOf(activity.mainLooper).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialer_permission")
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<View>(R.id.action).performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialer_permission"))
    }

    @Test
    fun themesArePagedByTheServerAndTheLastPageIsTheShortOne() = runBlocking {
        val source = CallScreenDataSource(app, null)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(media("forest.png"), media("lake.png"), media("neon_pink.png")), first.data.map { it.url })
        assertEquals(1, first.nextKey)
        val last = source.load(PagingSource.LoadParams.Append(1, 3, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(media("neon_wave.mp4")), last.data.map { it.url })
        assertTrue(last.data[0].isVideo)
        assertEquals(0, last.prevKey)
        assertNull(last.nextKey)
        // Filtering by the nature category returns two themes.
        val nature = CallScreenDataSource(app, "nature").load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(2, nature.data.size)
    }

    @Test
    fun contactsConsentSheetShowsWithoutThePermissionAndOnlyAllowGoesOn() {
        // A plain FragmentActivity without READ_CONTACTS, so the sheet has to be shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var consents = 0
        PrivacyDialog.showDialog(activity) { consents++ }
        shadowOf(activity.mainLooper).idle()
        val sheet = activity.supportFragmentManager.fragments.single() as PrivacyDialog
        // The description includes the app's label.
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.txt_desc).text.contains(activity.applicationInfo.loadLabel(activity.packageManager)))
        // Dismissing closes the sheet without calling the callback.
        sheet.requireView().findViewById<View>(R.id.btn_dismiss).performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals(0, consents)

        PrivacyDialog.showDialog(activity) { consents++ }
        shadowOf(activity.mainLooper).idle()
        (activity.supportFragmentManager.fragments.single() as PrivacyDialog).requireView().findViewById<View>(R.id.action).performClick()
        assertEquals(1, consents)

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // With READ_CONTACTS granted, the callback runs inside showDialog before any looper idle,
        // and no sheet is added.
        PrivacyDialog.showDialog(activity) { consents++ }
        assertEquals(2, consents)
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
